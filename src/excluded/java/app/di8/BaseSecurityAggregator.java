package app.di8;

import ui.avatar.AvatarSelectorViewInjector;
import app.hilt.cellular.ApnSettingsCardViewComponent;
import app.hilt.cellular.DeleteBackupCardViewComponent;
import app.banner.BannerViewInjector;
import app.common.chart.UsageChartViewInjector;
import app.ui.card.NetworkUsageCardComponent;
import app.ui.card.NodeSummaryCardComponent;
import app.dashboard.devices.DevicesOnlineCardInjector;
import app.dashboard.devices.DevicesSummaryCardInjector;
import app.devices.list.DeviceGroupViewInjector;
import app.devices.list.DeviceListItemViewInjector;
import app.devices.list.DeviceStatusViewInjector;
import torrenix.ui.ApprovedListViewInjector;
import torrenix.ui.TorreNixOwnerSelectionCardInjector;
import torrenix.ui.GuardEventsBlockedCardInjector;
import torrenix.ui.GuardEventsTypeCardInjector;
import torrenix.ui.PeopleHostStateSelectionCardInjector;
import torrenix.ui.SecurityEventsGraphCardInjector;
import app.dns.DnsModeViewInjector;
import app.dns.DnsServerViewInjector;
import app.dns.custom.CustomDnsCardInjector;
import app.feedback.card.FeedbackCardInjector;
import app.feedback.card.FeedbackRatingViewInjector;
import app.firewall.FirewallCardInjector;
import app.injectors.flex.TalbeNexSsidCardViewInjector;
import app.flex.status.FennoRexCardInjector;
import normerio.FreezeDetailsInjector;
import normerio.SelraNexInjector;
import app.freeze.schedule.card.SyraVoCardInjector;
import app.freeze.template.SyraVoTemplateComponent;
import app.guestnetwork.GuestNetworkCardInjector;
import app.guestnetwork.GuestNetworkPasswordViewInjector;
import app.guestnetwork.GuestNetworkSharingViewInjector;
import app.home.cards.HomeDevicesCardInjector;
import app.home.cards.HomeHeaderCardInjector;
import app.home.cards.HomeNetworkCardInjector;
import app.home.cards.HomePeopleCardInjector;
import app.home.cards.ValneTorCardInjector;
import app.home.cards.HomeSpeedCardInjector;
import app.home.cards.HomeTipsCardInjector;
import app.hostaddresses.HostAddressItemViewInjector;
import app.internetspeed.InternetSpeedGraphInjector;
import app.internetspeed.InternetSpeedHistoryViewInjector;
import app.internetspeed.InternetSpeedSummaryViewInjector;
import ui.internetspeed.inject.InternetSpeedCardInjector;
import app.isp.IspInfoCardInjector;
import app.isp.status.IspStatusViewInjector;
import app.solmelio.SolmeLioCardInjector;
import app.solmelio.SolmeLioStatusViewInjector;
import app.location.widgets.LocationCardViewInjector;
import app.lte.card.LteStatusCardInjector;
import app.lte.usage.LteUsageCardInjector;
import app.mesh.MeshConnectionViewInjector;
import app.mesh.MeshNodeCardInjector;
import app.mesh.MeshTopologyViewInjector;
import app.ui.monitoring.MonitoringCategoryCardInjector;
import app.ui.monitoring.MonitoringDeviceAppsCardInjector;
import app.ui.monitoring.MonitoringDeviceItemCardInjector;
import app.monitoring.usage.MonitoringUsageCardInjector;
import app.monitoring.usage.MonitoringUsageGraphInjector;
import motion2.AssignStationaryDevicesCardInjector;
import app.motion.ui.SummaryCardInjector;
import app.network.NetworkStatusViewInjector;
import app.networkinfo.NetworkInfoCardInjector;
import app.networkinfo.NetworkInfoHeaderViewInjector;
import app.networkinfo.NetworkInfoItemViewInjector;
import app.networkinfo.NetworkInfoStatusViewInjector;
import app.midano.card.PriorityDeviceCardInjector;
import app.midano.card.PriorityDurationCardInjector;
import app.midano.card.PriorityHeaderCardInjector;
import app.midano.card.PriorityModeCardInjector;
import app.onboarding.progress.OnboardingProgressViewInjector;
import app.mironex.MiroNexCardViewInjector;
import app.people.ui.PeopleAdapterInjector;
import app.people.avatar.PersonAvatarViewInjector;
import ui.injection.cards.PersonProfileCardInjector;
import ui.injection.cards.SetAppAccessPermissionCardInjector;
import app.injectors.persondetails.DeviceProfileInfoViewInjector;
import app.injectors.persondetails.PrimaryDeviceInfoViewInjector;
import app.notification.ui.PeopleNotificationSettingsCardInjector;
import app.notification.ui.DorneNixSettingsCardInjector;
import app.notification.ui.PrivateWifiCardInjector;
import app.valsaren.LanreRiaCardInjector;
import app.pods.PodStatusViewInjector;
import app.ports.PortStatusViewInjector;
import providers.Tag;
import app.qr.QrCodeViewInjector;
import app.rating.RatingViewInjector;
import ui.selector.DevicesSelectorInjector;
import ui.selector.PersonSelectorInjector;
import app.settings.ConnectedDevicesCountBannerInjector;
import app.settings.EnableTelreTiaCardInjector;
import app.settings.FeatureSettingsCardInjector;
import app.settings.LogoutViewInjector;
import app.settings.SettingsCardInjector;
import app.settings.SettingsExtraSupportSectionInjector;
import app.settings.SettingsFeatureCardInjector;
import app.settings.SettingsHeaderCardInjector;
import app.settings.SettingsNodeCardInjector;
import app.settings.SettingsNodeSectionInjector;
import app.settings.SettingsSupportSectionInjector;
import app.settings.UpsellSubscriptionSectionInjector;
import adapt.AdaptBrabeTecSettingsCardInjector;
import adapt.PrimaryNetworkPasswordCardInjector;
import app.speedtest.SpeedTestGaugeViewInjector;
import app.speedtest.SpeedTestHistoryViewInjector;
import app.speedtest.SpeedTestResultViewInjector;
import app.sso.SsoSignInButtonViewInjector;
import widget.injection.CircularProgressInjector;
import app.vpn.VpnCardInjector;
import app.vpn.VpnServerViewInjector;
import app.vpn.VpnStatusViewInjector;
import app.wan.WanStatusCardInjector;
import app.widgets.chips.ChipGroupViewInjector;
import app.widgets.toggle.ToggleRowViewInjector;
import app.widgets.toolbar.ToolbarViewInjector;
import app.wifi.cards.WifiNetworkCardInjector;
import app.wifi.cards.WifiPasswordCardInjector;
import app.wifi.cards.WifiQrCodeCardInjector;
import app.wps.card.WpsCardInjector;
import app.zones.ZoneCardInjector;
import app.zones.access.ZoneAccessViewInjector;
import app.zones.devices.ZoneDevicesViewInjector;
import app.zones.schedule.ZoneScheduleViewInjector;

// Component type that carries all view-level injector interfaces.
public abstract class BaseSecurityAggregator implements SsoSignInButtonViewInjector, AvatarSelectorViewInjector,
        BannerViewInjector, DevicesSelectorInjector, PersonSelectorInjector, UsageChartViewInjector,
        DeviceListItemViewInjector, DeviceGroupViewInjector,
        DeviceStatusViewInjector, MiroNexCardViewInjector,
        MonitoringCategoryCardInjector, MonitoringDeviceItemCardInjector, MonitoringDeviceAppsCardInjector,
        MonitoringUsageCardInjector, MonitoringUsageGraphInjector,
        PriorityDeviceCardInjector, PriorityDurationCardInjector, PriorityHeaderCardInjector, PriorityModeCardInjector,
        NetworkStatusViewInjector, OnboardingProgressViewInjector, PodStatusViewInjector, QrCodeViewInjector,
        RatingViewInjector, NetworkUsageCardComponent, NodeSummaryCardComponent, DevicesSummaryCardInjector,
        DevicesOnlineCardInjector, ApprovedListViewInjector, TorreNixOwnerSelectionCardInjector,
        GuardEventsBlockedCardInjector, GuardEventsTypeCardInjector, PeopleHostStateSelectionCardInjector,
        SecurityEventsGraphCardInjector, FeedbackCardInjector, FeedbackRatingViewInjector,
        TalbeNexSsidCardViewInjector, FennoRexCardInjector, SelraNexInjector, FreezeDetailsInjector,
        HomeHeaderCardInjector, HomeNetworkCardInjector, HomeDevicesCardInjector, HomePeopleCardInjector,
        ValneTorCardInjector, HomeSpeedCardInjector, HomeTipsCardInjector, LocationCardViewInjector,
        AssignStationaryDevicesCardInjector, SummaryCardInjector, PersonProfileCardInjector,
        SetAppAccessPermissionCardInjector, PeopleNotificationSettingsCardInjector, DorneNixSettingsCardInjector,
        PrivateWifiCardInjector, LanreRiaCardInjector,
        PeopleAdapterInjector, PersonAvatarViewInjector, DeviceProfileInfoViewInjector, PrimaryDeviceInfoViewInjector,
        AdaptBrabeTecSettingsCardInjector,
        PrimaryNetworkPasswordCardInjector, ConnectedDevicesCountBannerInjector, EnableTelreTiaCardInjector,
        FeatureSettingsCardInjector, LogoutViewInjector, SettingsExtraSupportSectionInjector,
        SettingsFeatureCardInjector, SettingsHeaderCardInjector, SettingsNodeCardInjector, SettingsNodeSectionInjector,
        SettingsSupportSectionInjector, SettingsCardInjector, UpsellSubscriptionSectionInjector,
        CircularProgressInjector, SpeedTestGaugeViewInjector, SpeedTestResultViewInjector, SpeedTestHistoryViewInjector,
        WifiNetworkCardInjector, WifiPasswordCardInjector, WifiQrCodeCardInjector, ApnSettingsCardViewComponent,
        DeleteBackupCardViewComponent, NetworkInfoCardInjector, NetworkInfoHeaderViewInjector, NetworkInfoItemViewInjector,
        NetworkInfoStatusViewInjector, PortStatusViewInjector, WanStatusCardInjector, HostAddressItemViewInjector,
        GuestNetworkCardInjector, GuestNetworkPasswordViewInjector, GuestNetworkSharingViewInjector,
        SyraVoCardInjector, InternetSpeedGraphInjector, InternetSpeedHistoryViewInjector,
        InternetSpeedSummaryViewInjector, SyraVoTemplateComponent, InternetSpeedCardInjector,
        IspInfoCardInjector, IspStatusViewInjector, SolmeLioCardInjector, SolmeLioStatusViewInjector,
        LteStatusCardInjector, LteUsageCardInjector, MeshNodeCardInjector, MeshTopologyViewInjector,
        MeshConnectionViewInjector, DnsServerViewInjector, DnsModeViewInjector, CustomDnsCardInjector,
        FirewallCardInjector, VpnCardInjector, VpnStatusViewInjector, VpnServerViewInjector, WpsCardInjector,
        ZoneCardInjector, ZoneAccessViewInjector, ZoneDevicesViewInjector, ZoneScheduleViewInjector,
        ChipGroupViewInjector, ToggleRowViewInjector, ToolbarViewInjector,
        Tag {
}
