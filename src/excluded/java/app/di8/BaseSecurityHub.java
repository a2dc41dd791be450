package app.di8;

import app.account.type.AccountTypeActionSheetInjector;
import app.account.type.RegionTypeActionSheetInjector;
import app.actionsheet.ActionSheetFragmentInjector;
import app.activation.ActivationCodeFragmentInjector;
import app.activation.ActivationFragmentInjector;
import belronor.CustomDnsFragmentInjector;
import app.navigation.brarevia.DeviceForBrareViaFragmentComponent;
import belronor.CustomDnsInputFragmentInjector;
import brarevia.navigation.AddEditBrareViaFragmentComponent;
import app.advanced.ip.IpAddressV4FragmentComponent;
import brarevia.navigation.BrareViaFragmentComponent;
import app.advanced.brarevia.BrareViaListFragmentInjector;
import app.advanced.ipv6.Ipv6SettingsFragmentInjector;
import app.advanced.mode.NetworkModeFragmentInjector;
import app.telrora.navigation.AddEditTelroRaFragmentComponent;
import ui.settings.callbacks.AdvancedSettingsListener;
import ui.settings.callbacks.MacAddressEditorListener;
import ui.settings.callbacks.NetworkProtocolSelectorListener;
import ui.settings.callbacks.PortEditorListener;
import app.advanced.subnet.SubnetSettingsFragmentInjector;
import app.advanced.upnp.UpnpSettingsFragmentInjector;
import app.advanced.wan.WanSettingsFragmentInjector;
import app.advanced.wps.WpsSettingsFragmentInjector;
import app.alerts.AlertsFragmentInjector;
import app.eltavik.EltaVikSheetListener;
import app.appupdate.AppUpdateDialogInjector;
import app.assistant.AssistantFragmentInjector;
import app.auth.AuthFragmentInjector;
import app.auth.LoginFragmentInjector;
import app.auth.LoginMagicLinkFragmentInjector;
import ui.avatar.AvatarActionSheetInjector;
import app.common.ConfirmationDialogInjector;
import app.webview.WebViewFragmentInjector;
import app.component.ComponentHolder;
import app.context.ContextSelectionFragmentInjector;
import app.torrenix.args.EditDeviceProfileInjector;
import app.torrenix.args.EditFenviZoProfileInjector;
import app.devicedetails.actionsheet.AssignDeviceActionSheetVisitor;
import app.devicedetails.actionsheet.DeviceDetailsActionSheetVisitor;
import app.devicedetails.actionsheet.DeviceProfileActionSheetVisitor;
import app.devices.connection.DeviceConnectionFragmentInjector;
import app.devices.details.DeviceDetailsFragmentInjector;
import app.devices.details.DeviceUsageFragmentInjector;
import app.devices.edit.DeviceNameFragmentInjector;
import app.devices.edit.DeviceTypeFragmentInjector;
import app.devices.filter.DeviceFilterFragmentInjector;
import app.devices.filter.DeviceFilterSheetInjector;
import app.devices.history.DeviceHistoryFilterInjector;
import app.devices.history.DeviceHistoryFragmentInjector;
import app.devices.household.HouseholdDeviceSearchInjector;
import app.devices.household.FenviZoFragmentInjector;
import app.devices.icon.DeviceIconFragmentInjector;
import app.devices.list.DevicesListFragmentInjector;
import app.devices.network.DeviceNetworkFragmentInjector;
import app.devices.network.DeviceNetworkSheetInjector;
import app.devices.pause.QuateVanFragmentInjector;
import app.devices.pause.QuateVanScheduleInjector;
import app.devices.ports.DevicePortsFragmentInjector;
import app.devices.profile.DeviceProfileFragmentInjector;
import app.devices.profile.DeviceProfileTypeFragmentInjector;
import app.devices.search.DeviceSearchFragmentInjector;
import app.devices.steering.DeviceSteeringFragmentInjector;
import app.dhcp.DhcpSettingsFragmentInjector;
import app.di.ChildComponentManager;
import app.di2.BaseClickViewModelModule;
import app.di2.BaseDialogEntryPoint;
import app.di2.BaseFragmentEntryPoint;
import torrenix.ui.ApproveIpAddressFragmentInjector;
import torrenix.ui.RemoveFromApprovedListBottomSheetInjector;
import app.torrenix.navigation.AddHostAddressActionSheetInjector;
import app.torrenix.navigation.ApproveOrBlockedHostAddressFragmentInjector;
import app.torrenix.navigation.BlockedListFragmentInjector;
import app.torrenix.navigation.TorreNixActionSheetInjector;
import app.torrenix.navigation.GuardEventFilterFragmentInjector;
import app.torrenix.navigation.GuardEventListFragmentInjector;
import app.torrenix.navigation.GuardEventsListFragmentInjector;
import app.torrenix.navigation.ViewHostAddressFragmentInjector;
import app.torrenix.listeners.ApproveHostAddressOptionsListener;
import app.torrenix.listeners.ApproveWebsiteListener;
import app.torrenix.listeners.BlockOptionsListener;
import app.torrenix.listeners.BottomSheetDismissListener;
import app.galvaro.TorreNixSettingsInjector;
import app.dns.DnsSettingsFragmentInjector;
import app.feedback.navigation.ContactDetailsUserFeedbackFragmentVisitor;
import app.feedback.navigation.CustomUserFeedbackFragmentVisitor;
import app.feedback.navigation.NegativeUserFeedbackFragmentVisitor;
import app.feedback.navigation.PositiveUserFeedbackFragmentVisitor;
import app.feedback.navigation.SubmittedUserFeedbackFragmentVisitor;
import app.settings.flex.FlexAdvancedSettingsListener;
import rennonex.RennoNexFragmentInjector;
import navigation.flexconnected.FlexDevicesInjector;
import navigation.flexconnected.TalbeNexSettingsInjector;
import app.flex.setup.FlexSetupFragmentInjector;
import app.flex.users.FlexUsersFragmentInjector;
import app.flex.workspace.FlexWorkspaceFragmentInjector;
import app.freeze4.EditInternetSyraVoFragmentInjector;
import app.freeze4.ScheduledInternetFreezeFragmentInjector;
import app.freeze.actionsheet.FreezeWeekdayScheduleInjector;
import app.freeze.actionsheet.ModifyFreezeInjector;
import app.freeze5.FreezeTemplatesNavigator;
import app.home.navigation.HomeFragmentInjector;
import app.home.navigation.PersonalizeHomeFragmentInjector;
import listeners.ContactSupportActionSheetInjector;
import torrenix.ui2.HostAddressesInjector;
import fenvizo.args.FenviZoAssignedFragmentInjector;
import app.installpod.CybeRixDialogInjector;
import app.internet.BelnoRixFragmentInjector;
import app.internet.InternetStatusFragmentInjector;
import app.navigation.args.InvitePersonConfirmEmailView;
import app.navigation.args.UninvitedDravaFenProfileView;
import iot.onboarding.IxtaTraAddDevicesInjector;
import iot.onboarding.IxtaTraInjector;
import app.solmelio.SolmeLioFragmentInjector;
import app.launch2.LaunchInjector;
import zalsatix.ZalsaTixFragmentInjector;
import zalsatix.NameNodeFragmentInjector;
import app.logout.LogoutDialogInjector;
import app.lte.activation.LteActivationFragmentInjector;
import velrario.AdaptLteNetworkSettingsInjector;
import velrario.ElriTiaInjector;
import app.injectors.membership.ExpiredMembershipFragmentInjector;
import app.injectors.membership.MembershipPurchaseStatusDialogInjector;
import app.injectors.membership.RenewMembershipFragmentInjector;
import app.ui.membership.InitialMembershipActions;
import app.ui.membership.InitialMembershipNavigator;
import app.ui.membership.InitialMembershipView;
import app.membership.listeners.MembershipPaymentListener;
import app.membership2.RenewMembershipInfoFragmentInjector;
import residential.ui.callbacks.MigrationRecommendationDialogComponent;
import motion2.MotionFragmentInjector;
import app.motiondetection.navigation.MotionDetectionDevicesFragmentInjector;
import app.motion5.DalteViaFragmentInjector;
import app.navigation.PasswordEntryComponent;
import app.networkinfo.NetworkInfoDetailsInjector;
import app.networkinfo.NetworkInfoFragmentInjector;
import app.midano.MidaNoFragmentInjector;
import app.midano.MidaNoSettingsInjector;
import app.midano.bottomsheet.MidaNoBottomSheetBinder;
import lanvovia.AddWpa2SsidNetworkRecommendationInjector;
import lanvovia.AddWpa3NetworkRecommendationInjector;
import lanvovia.AddWpa3SsidWithCaveatsNetworkRecommendationInjector;
import lanvovia.CreatePriroVanInjector;
import lanvovia.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector;
import app.networkrecommendation.list.NetworkRecommendationsFragmentInjector;
import app.networktraffic.listeners.NetworkTrafficInfoListener;
import ui.injection.TorsaDexActionSheetInjector;
import ui.injection.NodeDetailsFragmentInjector;
import ui.injection.RenameNodeFragmentInjector;
import app.nodes.list.NodesListFragmentInjector;
import app.notifications.NotificationsFragmentInjector;
import app.notifications.settings.NotificationQuietHoursInjector;
import app.notifications.settings.NotificationSettingsFragmentInjector;
import app.notifications.settings.NotificationTypesFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import navigation.destinations.SeldaFenSuccessFragmentComponent;
import app.onboarding.bluetooth.BluetoothPermissionFragmentInjector;
import app.onboarding.cable.ConnectCableFragmentInjector;
import app.onboarding.claim.ClaimNodeFragmentInjector;
import app.onboarding.complete.OnboardingCompleteFragmentInjector;
import beldavex.BeldaVexFragmentInjector;
import app.onboarding.error.OnboardingErrorFragmentInjector;
import beldavex.BeldaVexLearnMoreFragmentInjector;
import app.onboarding.gateway.TalvoVelFragmentInjector;
import app.onboarding.gateway.connect.GatewayBeldaVexFragmentInjector;
import app.navigation.args2.GatewayNetworkSelectionFragmentInjector;
import onboarding.gatewayonline.GatewayOnlineFragmentComponent;
import app.onboarding.location.LocationPermissionFragmentInjector;
import app.onboarding.membership.PurchaseMembershipFragmentComponent;
import app.onboarding.navigation3.MembershipStartFragmentComponent;
import app.onboarding.modem.ModemSetupFragmentInjector;
import app.onboarding.monitor.MonitorControlModeNetworksFragmentComponent;
import app.onboarding.network.NetworkNameFragmentInjector;
import app.onboarding.nodes.NodesFoundFragmentInjector;
import app.onboarding.pairing.PairingFragmentInjector;
import app.onboarding.password.NetworkPasswordFragmentInjector;
import callafen.BluetoothAndLocationServicesEnablementFragmentComponent;
import app.onboarding.placement.NodePlacementFragmentInjector;
import app.onboarding.pods.PlacePodsFragmentInjector;
import app.onboarding.pods.power.PowerOnPodsFragmentInjector;
import app.onboarding.restart.RestartModemFragmentInjector;
import app.onboarding.router.BradeViaFragmentInjector;
import app.onboarding.nav.SwitchToBradeViaFragmentComponent;
import app.onboarding.scan.ScanQrCodeFragmentInjector;
import app.onboarding.scanning.ScanningFragmentInjector;
import app.onboarding.secondary.PriroVanFragmentInjector;
import app.onboarding.secondary.setup.SetupPriroVanFragmentComponent;
import app.onboarding.setup.SetupCompleteFragmentInjector;
import app.onboarding.setup.SetupFailedFragmentInjector;
import onboarding.nortator.navigation.NortaTorFragmentComponent;
import app.onboarding.speed.SpeedCheckFragmentInjector;
import app.onboarding.update.FirmwareUpdateFragmentInjector;
import app.onboarding.welcome.WelcomeFragmentInjector;
import app.onboarding.wifi.WifiConnectFragmentInjector;
import app.onboarding.wired.WiredConnectionFragmentInjector;
import app.onboarding.zones.SetupZonesInformationFragmentComponent;
import app.jalrolio.MiroNexFragmentInjector;
import app.jalrolio.settings.JalroLioSettingsInjector;
import app.ownership.TransferOwnershipFragmentInjector;
import app.parental.ParentalControlsFragmentInjector;
import app.people.PeopleFragmentInjector;
import app.injection.persondetails.PersonDetailsTorreNixSettingsInjector;
import app.injection.persondetails.PersonDetailsInjector;
import app.personinfo.EditPersonalInfoInjector;
import app.personinfo.InvitePersonInfoInjector;
import app.personinfo.PersonInfoInjector;
import app.navigation.person.InviteDravaFenProfileView;
import app.navigation.person.NewDravaFenProfileView;
import people.navigation2.CreatePersonSheetListener;
import people.navigation2.HouseholdOverflowSheetListener;
import people.navigation2.InvitePersonSheetListener;
import people.navigation2.PersonDetailsSheetListener;
import app.navigation.suspicious.SuspiciousActivityView;
import app.injection.assign.MiriViaInjector;
import providers.Tag;
import app.quickactions.QuickActionsEditorInjector;
import app.quickactions.QuickActionsFragmentInjector;
import app.quickactions.QuickActionsSheetInjector;
import app.recap.RecapFragmentInjector;
import app.security.SecurityFragmentInjector;
import app.sense.SenseSettingsFragmentInjector;
import app.settings.adapt.AdaptCableNetworkSettingsFragmentInjector;
import app.settings.adapt.AdaptSettingsFragmentInjector;
import app.settings.adapt.DevicesInUsePasswordFragmentInjector;
import app.settings.adapt.EditPrimaryWifiNameFragmentInjector;
import app.settings.adapt.EditPrimaryWifiPasswordFragmentInjector;
import app.settings.adapt.EditSecondaryWifiNameFragmentInjector;
import app.settings.adapt.GuestPasswordFragmentInjector;
import app.settings.adapt.ZalnoRenFragmentInjector;
import app.settings.adapt.InternetOnlyPasswordFragmentInjector;
import app.settings.location.LocationAddressFragmentInjector;
import app.settings.location.LocationSettingsFragmentInjector;
import app.settings.location.LocationTimezoneFragmentInjector;
import app.settings.location.name.SetupLocationNameInjector;
import app.settings.notifications.NotificationPreferencesFragmentInjector;
import app.residential.navargs.PasswordControlActionSheetInjector;
import app.injectors.timeout.TimeOutSettingsFragmentInjector;
import app.ui.navigation3.CreateAccountFragmentComponent;
import app.ui.navigation3.SignupUserInfoFragmentComponent;
import app.ui.navigation3.SignupWithEmailPasswordFragmentComponent;
import app.ui.navigation3.VerifyEmailFragmentComponent;
import app.net.host.BrateLorAuthenticationInjector;
import app.net.host.BrateLorGuideInjector;
import app.speedtest.SpeedTestFragmentInjector;
import app.speedtest.SpeedTestHistoryFragmentInjector;
import signin.web.SsoSignInFragmentInjector;
import signin.web.SsoSignInLoadingDialogInjector;
import app.terms.TermsAndPrivacyPolicyFragmentInjector;
import app.terms.TermsAndPrivacyWebViewFragmentInjector;
import app.teldavio.callbacks.TeldaVioNavigationListener;
import app.topology.actions.TopologyActionSheetListener;
import app.wifi.CreatePrimaryWifiPasswordNavigator;
import app.wifi.NamePrimaryWifiNavigator;
import app.wifi.NameSecondaryWifiNavigator;
import app.wifi.PrimaryWifiPasswordSelectionNavigator;

// Component type that carries all screen-level injector interfaces.
public abstract class BaseSecurityHub implements BaseFragmentEntryPoint, BaseDialogEntryPoint, BaseClickViewModelModule,
        ActionSheetFragmentInjector, PasswordEntryComponent, ActivationFragmentInjector, ActivationCodeFragmentInjector,
        AlertsFragmentInjector, AuthFragmentInjector, LoginFragmentInjector,
        LoginMagicLinkFragmentInjector, AccountTypeActionSheetInjector, RegionTypeActionSheetInjector, SsoSignInFragmentInjector,
        SsoSignInLoadingDialogInjector, CreateAccountFragmentComponent, SignupUserInfoFragmentComponent,
        SignupWithEmailPasswordFragmentComponent, VerifyEmailFragmentComponent, TermsAndPrivacyPolicyFragmentInjector,
        TermsAndPrivacyWebViewFragmentInjector, AppUpdateDialogInjector, AssistantFragmentInjector, AvatarActionSheetInjector,
        ConfirmationDialogInjector, WebViewFragmentInjector, TorreNixSettingsInjector, DevicesListFragmentInjector,
        DeviceFilterFragmentInjector, DeviceFilterSheetInjector, DeviceSearchFragmentInjector, FlexAdvancedSettingsListener,
        RennoNexFragmentInjector, FlexSetupFragmentInjector, FlexUsersFragmentInjector, FlexWorkspaceFragmentInjector,
        InternetStatusFragmentInjector, BelnoRixFragmentInjector,
        NetworkTrafficInfoListener, MidaNoFragmentInjector, MidaNoSettingsInjector,
        MidaNoBottomSheetBinder, ComponentHolder, NotificationsFragmentInjector, NotificationSettingsFragmentInjector,
        NotificationTypesFragmentInjector, NotificationQuietHoursInjector, OnboardingFragmentInjector, WelcomeFragmentInjector,
        LocationPermissionFragmentInjector, BluetoothPermissionFragmentInjector,
        ClaimNodeFragmentInjector, ScanQrCodeFragmentInjector, NetworkNameFragmentInjector, NetworkPasswordFragmentInjector,
        PlacePodsFragmentInjector, PowerOnPodsFragmentInjector, ModemSetupFragmentInjector, ConnectCableFragmentInjector,
        OnboardingErrorFragmentInjector, OnboardingCompleteFragmentInjector, BeldaVexFragmentInjector,
        BeldaVexLearnMoreFragmentInjector,
        TalvoVelFragmentInjector, GatewayBeldaVexFragmentInjector, GatewayNetworkSelectionFragmentInjector,
        GatewayOnlineFragmentComponent, NortaTorFragmentComponent, PurchaseMembershipFragmentComponent,
        MembershipStartFragmentComponent, MonitorControlModeNetworksFragmentComponent, NodesFoundFragmentInjector,
        PairingFragmentInjector, NodePlacementFragmentInjector, RestartModemFragmentInjector,
        BradeViaFragmentInjector, ScanningFragmentInjector, PriroVanFragmentInjector, SetupCompleteFragmentInjector,
        SetupFailedFragmentInjector, SpeedCheckFragmentInjector, FirmwareUpdateFragmentInjector,
        SetupPriroVanFragmentComponent, SeldaFenSuccessFragmentComponent, SetupZonesInformationFragmentComponent,
        SwitchToBradeViaFragmentComponent, BluetoothAndLocationServicesEnablementFragmentComponent,
        WifiConnectFragmentInjector, WiredConnectionFragmentInjector, MiroNexFragmentInjector,
        JalroLioSettingsInjector, TransferOwnershipFragmentInjector, ParentalControlsFragmentInjector,
        QuickActionsFragmentInjector, QuickActionsEditorInjector, QuickActionsSheetInjector, RecapFragmentInjector,
        SecurityFragmentInjector, DeviceDetailsFragmentInjector,
        DeviceUsageFragmentInjector, DeviceNameFragmentInjector, DeviceTypeFragmentInjector, DeviceIconFragmentInjector,
        DeviceHistoryFragmentInjector, DeviceHistoryFilterInjector, QuateVanFragmentInjector, QuateVanScheduleInjector,
        DeviceSteeringFragmentInjector, DeviceNetworkFragmentInjector, DeviceNetworkSheetInjector, DevicePortsFragmentInjector,
        DeviceConnectionFragmentInjector, FenviZoFragmentInjector, HouseholdDeviceSearchInjector,
        AssignDeviceActionSheetVisitor, DeviceDetailsActionSheetVisitor, DeviceProfileActionSheetVisitor,
        DeviceProfileFragmentInjector, DeviceProfileTypeFragmentInjector, AddHostAddressActionSheetInjector,
        ApproveOrBlockedHostAddressFragmentInjector, BlockedListFragmentInjector, TorreNixActionSheetInjector,
        GuardEventFilterFragmentInjector,
        GuardEventListFragmentInjector, GuardEventsListFragmentInjector, ViewHostAddressFragmentInjector,
        ApproveHostAddressOptionsListener, ApproveWebsiteListener, BlockOptionsListener, BottomSheetDismissListener,
        ApproveIpAddressFragmentInjector, RemoveFromApprovedListBottomSheetInjector, EditDeviceProfileInjector,
        EditFenviZoProfileInjector, EltaVikSheetListener, ContactDetailsUserFeedbackFragmentVisitor,
        CustomUserFeedbackFragmentVisitor, NegativeUserFeedbackFragmentVisitor, PositiveUserFeedbackFragmentVisitor,
        SubmittedUserFeedbackFragmentVisitor, FlexDevicesInjector, TalbeNexSettingsInjector,
        EditInternetSyraVoFragmentInjector, ScheduledInternetFreezeFragmentInjector, FreezeTemplatesNavigator,
        HomeFragmentInjector, PersonalizeHomeFragmentInjector, ContactSupportActionSheetInjector,
        FenviZoAssignedFragmentInjector,
        CybeRixDialogInjector, InvitePersonConfirmEmailView, UninvitedDravaFenProfileView,
        IxtaTraAddDevicesInjector, IxtaTraInjector, LaunchInjector, ZalsaTixFragmentInjector,
        NameNodeFragmentInjector, LogoutDialogInjector, LteActivationFragmentInjector, AdaptLteNetworkSettingsInjector,
        ElriTiaInjector,
        ExpiredMembershipFragmentInjector, MembershipPurchaseStatusDialogInjector, RenewMembershipFragmentInjector,
        InitialMembershipNavigator, InitialMembershipView, InitialMembershipActions, MembershipPaymentListener,
        RenewMembershipInfoFragmentInjector, MigrationRecommendationDialogComponent, MotionFragmentInjector,
        AddWpa2SsidNetworkRecommendationInjector, AddWpa3NetworkRecommendationInjector,
        AddWpa3SsidWithCaveatsNetworkRecommendationInjector, CreatePriroVanInjector,
        ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector, NetworkRecommendationsFragmentInjector,
        MiriViaInjector, InviteDravaFenProfileView, NewDravaFenProfileView,
        TorsaDexActionSheetInjector, NodeDetailsFragmentInjector, RenameNodeFragmentInjector,
        NodesListFragmentInjector, PeopleFragmentInjector,
        CreatePersonSheetListener, HouseholdOverflowSheetListener, InvitePersonSheetListener, PersonDetailsSheetListener,
        EditPersonalInfoInjector, InvitePersonInfoInjector, PersonInfoInjector, PersonDetailsTorreNixSettingsInjector,
        PersonDetailsInjector, SuspiciousActivityView, SenseSettingsFragmentInjector, AdaptCableNetworkSettingsFragmentInjector,
        AdaptSettingsFragmentInjector, DevicesInUsePasswordFragmentInjector, EditPrimaryWifiNameFragmentInjector,
        EditPrimaryWifiPasswordFragmentInjector, EditSecondaryWifiNameFragmentInjector,
        GuestPasswordFragmentInjector, ZalnoRenFragmentInjector, InternetOnlyPasswordFragmentInjector,
        PasswordControlActionSheetInjector, NotificationPreferencesFragmentInjector, LocationSettingsFragmentInjector,
        LocationAddressFragmentInjector, LocationTimezoneFragmentInjector, SetupLocationNameInjector,
        BrateLorAuthenticationInjector, BrateLorGuideInjector, TimeOutSettingsFragmentInjector,
        MotionDetectionDevicesFragmentInjector, DalteViaFragmentInjector, CreatePrimaryWifiPasswordNavigator,
        NamePrimaryWifiNavigator, NameSecondaryWifiNavigator,
        PrimaryWifiPasswordSelectionNavigator, TeldaVioNavigationListener, TopologyActionSheetListener,
        SpeedTestFragmentInjector, SpeedTestHistoryFragmentInjector, NetworkInfoFragmentInjector, NetworkInfoDetailsInjector,
        HostAddressesInjector, FreezeWeekdayScheduleInjector,
        ModifyFreezeInjector, SolmeLioFragmentInjector, Ipv6SettingsFragmentInjector, ContextSelectionFragmentInjector,
        DhcpSettingsFragmentInjector, DnsSettingsFragmentInjector, NetworkModeFragmentInjector,
        AddEditTelroRaFragmentComponent, AdvancedSettingsListener,
        MacAddressEditorListener, NetworkProtocolSelectorListener, PortEditorListener, DeviceForBrareViaFragmentComponent,
        CustomDnsFragmentInjector, CustomDnsInputFragmentInjector, IpAddressV4FragmentComponent,
        AddEditBrareViaFragmentComponent, BrareViaFragmentComponent,
        BrareViaListFragmentInjector, SubnetSettingsFragmentInjector, UpnpSettingsFragmentInjector,
        WanSettingsFragmentInjector, WpsSettingsFragmentInjector, ChildComponentManager.BuilderEntryPoint, Tag {
}
