package app.di8;

import app.cloudconfig2.AttilaLearnMoreUrl;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;

import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

import auth.exception.AuthenticationExceptionMapper;
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCaseImpl;
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel;
import com.galdenix.residential.presentation.feedback.UserRatingViewModel;
import com.google.common.collect.ImmutableList;

import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCaseImpl;
import com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl;

import com.galdenix.residential.domain.account.usecase.GetAccountUrlUseCaseImpl;
import com.galdenix.authentication.domain.usecase.SignInWithMagicLinkUseCaseImpl;
import com.galdenix.authentication.domain.usecase.VerifyMagicLinkTokenUseCaseImpl;
import app.location.startup.LocationStartupMapper;
import com.galdenix.authentication.domain.registration.usecase.GetAccountRegistrationMethodUseCaseImpl;
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCaseImpl;
import com.galdenix.residential.domain.launch.GetIsBrateLorSetupEnabledUseCaseImpl;
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCaseImpl;
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCaseImpl;
import com.galdenix.residential.presentation.launch.LaunchViewModel;
import gatewaymapper.GatewayUnclaimedToPresentationDestinationMapper;
import belsavel.FennoRexMapper;
import belsavel.RegistrationResultMapper;
import app.mapper.flag.BooleanFlagMapper;
import app.mapper.flag.DurationStateMapper;
import com.galdenix.common.ui.widget.homelogo.HomeLogoViewModel;
import com.galdenix.residential.presentation.retailtobusinessmigration.RetailToBusinessMigrationViewModel;
import com.galdenix.widgets.domain.partner.usecase.GetPartnerRemoteLogoUseCaseImpl;
import com.galdenix.wifi.domain.migration.usecase.GetRetailToBusinessMigrationUseCaseImpl;
import migrationmapper.RetailToBusinessMigrationInformationPresentationMapper;
import com.galdenix.wifi.domain.networkspeed.GetLatestNetworkSpeedTestStateUseCaseImpl;
import com.galdenix.authentication.domain.usecase.MagicLinkForSignInEmailSender;
import com.galdenix.authentication.domain.usecase.PasswordlessTokenVerifier;
import com.galdenix.authentication.domain.usecase.SendMagicLinkForSignInUseCaseImpl;
import com.galdenix.authentication.domain.usecase.VerifyPasswordlessTokenUseCaseImpl;
/**
 * View-model component: one per view model, below the retained component; hands Hilt's factory a
 * provider for each view model it can build, keyed by class name.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public final ViewModelComponentImpl self = this;

  public Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel> termsAndPrivacyPolicyViewModelProvider;
  public Provider<com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel> blockerScreenViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel> modifyFreezeViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel> timeOutSettingsViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.GuardEventFilterViewModel> guardEventFilterViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.GuardEventListViewModel> guardEventListViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.viewmodel.TorreNixOwnerListViewModel> torreNixOwnerListViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.SecurityEventsGraphViewModel> securityEventsGraphViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.torrenix.SecurityEventMonthSummaryViewModel> securityEventMonthSummaryViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel> belleTraViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel> guardEventsTypeViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.torrenix.TorreNixViewModel> torreNixViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.torrenix.HostAddressesViewModel> hostAddressesViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel> protectedEventListViewModelProvider;
  public Provider<com.galdenix.residential.presentation.approvedlist.ViewHostAddressViewModel> viewHostAddressViewModelProvider;
  public Provider<com.galdenix.residential.presentation.debug.viewmodel.DebugViewModel> debugViewModelProvider;

  public Provider<UserRatingViewModel> userRatingViewModelProvider;
  public Provider<com.galdenix.residential.presentation.cyberix.CybeRixViewModel> cybeRixViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel> addNodesContactSupportViewModelProvider;

  public Provider<com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel> membershipPurchaseInfoSheetViewModelProvider;

  public Provider<com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel> subscriptionDetailsErrorViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel> passwordEntryAuthenticationViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.resetpassword.ResetPasswordConfirmationViewModel> resetPasswordConfirmationViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyWebViewViewModel> termsAndPrivacyWebViewViewModelProvider;

  public Provider<com.galdenix.residential.presentation.settings.SupportSettingsViewModel> supportSettingsViewModelProvider;

  public Provider<com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel> extraSupportSettingsViewModelProvider;

  public Provider<com.galdenix.residential.presentation.account.AccountViewModel> accountViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel> magicLinkAuthenticationViewModelProvider;

  public Provider<LaunchViewModel> launchViewModelProvider;

  public Provider<HomeLogoViewModel> homeLogoViewModelProvider;

  public Provider<RetailToBusinessMigrationViewModel> retailToBusinessMigrationViewModelProvider;

  public Provider<com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel> latestSpeedTestResultViewModelProvider;

  public Provider<com.galdenix.residential.presentation.membership.MembershipRenewalViewModel> membershipRenewalViewModelProvider;

  public Provider<com.galdenix.residential.presentation.main.MainViewModel> mainViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.signin.viewmodel.EmailEntryAuthenticationViewModel> emailEntryAuthenticationViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signin.SignInViewModel> signInViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel> selectLocationViewModelProvider;
  public Provider<com.galdenix.residential.presentation.main.DeeplinkViewModel> deeplinkViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel> networkConnectivityViewModelProvider;

  public Provider<com.galdenix.authentication.presentation.signin.VerifyEmailPasswordlessLoginViewModel> verifyEmailPasswordlessLoginViewModelProvider;
  public Provider<com.galdenix.residential.presentation.people.PeopleViewModel> peopleViewModelProvider;
  public Provider<com.galdenix.residential.presentation.household.FenviZoAssignedViewModel> fenviZoAssignedViewModelProvider;
  public Provider<com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel> householdOverflowOptionsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel> personDetailsActionsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.editperson.EditPersonalInfoViewModel> editPersonalInfoViewModelProvider;
  public Provider<com.galdenix.residential.presentation.location.LocationsViewModel> locationsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.setuplocationname.SetupLocationNameViewModel> setupLocationNameViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.node.NodeDetailsViewModel> nodeDetailsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.node.RenameNodeViewModel> renameNodeViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel> nodeHardwareInfoSheetViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel> nodeActionSheetViewModelProvider;
  public Provider<com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewModel> deviceListViewModelProvider;
  public Provider<com.galdenix.residential.presentation.home.HomeViewModel> homeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.NodeSettingsViewModel> nodeSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.FeaturesSettingsViewModel> featuresSettingsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel> personAtLocationViewModelProvider;
  public Provider<com.galdenix.residential.presentation.people.CreatePersonViewModel> createPersonViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.MoreSettingsViewModel> moreSettingsViewModelProvider;
  public Provider<com.galdenix.networktraffic.priority.presentation.summary.CaldaNorSummaryViewModel> caldaNorSummaryViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel> giveFeedbackViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel> submittedFeedbackViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.AdaptBrabeTecSettingsViewModel> adaptBrabeTecSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.home.PersonalizeHomeViewModel> personalizeHomeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel> networkControlViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel> timeoutCardViewModelProvider;
  public Provider<com.galdenix.residential.presentation.home.SenseHomeViewModel> senseHomeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.adapt.tabcontainer.NetworkUsageSummaryViewModel> networkUsageSummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.isp.SolmeLioUsageSummaryViewModel> solmeLioUsageSummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.LteNetworkUsageSummaryViewModel> lteNetworkUsageSummaryViewModelProvider;
  public Provider<com.galdenix.residential.presentation.adapt.NodesSummaryViewModel> nodesSummaryViewModelProvider;
  public Provider<com.galdenix.residential.presentation.home.GuardHomeViewModel> guardHomeViewModelProvider;
  public Provider<com.galdenix.mironex.presentation.statecard.MiroNexStateCardViewModel> miroNexStateCardViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel> lanmeRixViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel> negativeFeedbackViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel> positiveFeedbackViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel> customFeedbackViewModelProvider;
  public Provider<com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel> contactDetailsFeedbackViewModelProvider;
  public Provider<com.galdenix.common.webview.WebViewViewModel> webViewViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel> miroNexPermissionRationaleViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel> updateDeviceNicknameViewModelProvider;
  public Provider<com.galdenix.residential.presentation.connectionrequests.viewmodel.ConnectionRequestDeviceListViewModel> connectionRequestDeviceListViewModelProvider;
  public Provider<com.galdenix.residential.presentation.dorvavel.viewmodel.DorvaVelListViewModel> dorvaVelListViewModelProvider;
  public Provider<com.galdenix.residential.presentation.devicelist.viewmodel.QuarantinedDevicesListViewModel> quarantinedDevicesListViewModelProvider;
  public Provider<com.galdenix.residential.presentation.connecteddevices.NodeConnectedDevicesViewModel> nodeConnectedDevicesViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel> selectNodeSetUpProviderViewModelProvider;
  public Provider<com.galdenix.residential.presentation.approvedlist.ApproveIpAddressViewModel> approveIpAddressViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel> suspiciousActivityViewModelProvider;
  public Provider<com.galdenix.residential.presentation.locateandnamenode.NameNodeViewModel> nameNodeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.personprofile.PersonInfoCardViewModel> personInfoCardViewModelProvider;
  public Provider<com.galdenix.residential.presentation.approvedlist.ApprovedWebsitesViewModel> approvedWebsitesViewModelProvider;
  public Provider<com.galdenix.residential.presentation.newpersoninfo.InvitePersonalInfoViewModel> invitePersonalInfoViewModelProvider;
  public Provider<com.galdenix.residential.presentation.people.InvitePersonViewModel> invitePersonViewModelProvider;
  public Provider<com.galdenix.residential.presentation.meldaro.daltevia.DalteViaViewModel> dalteViaViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel> selectNodeTypeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.membership.RenewMembershipViewModel> renewMembershipViewModelProvider;
  public Provider<com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel> talbeNexSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexStateViewModel> talbeNexStateViewModelProvider;
  public Provider<com.galdenix.residential.presentation.notification.NotificationSettingsViewModel> notificationSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.notification.PeopleNotificationSettingsViewModel> peopleNotificationSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.notification.PrivateWifiDeviceNotificationViewModel> privateWifiDeviceNotificationViewModelProvider;
  public Provider<com.galdenix.flex.presentation.setup.SetupFlexViewModel> setupFlexViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewModel> advancedSettingsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.brarevia.BrareViaViewModel> brareViaViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.deviceforipreservation.DeviceForBrareViaViewModel> deviceForBrareViaViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.brarevia.AddEditBrareViaViewModel> addEditBrareViaViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.addeditportassignment.AddEditTelroRaViewModel> addEditTelroRaViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.advancedsettings.PortEditorViewModel> portEditorViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.advancedsettings.MacAddressEditorViewModel> macAddressEditorViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel> ipAddressViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.ipsubnet.IpSubnetViewModel> ipSubnetViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel> editSubnetViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.advancedsettings.NetworkProtocolSelectorViewModel> networkProtocolSelectorViewModelProvider;
  public Provider<com.galdenix.residential.presentation.newpersoninfo.PersonalInfoViewModel> personalInfoViewModelProvider;
  public Provider<com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel> midaNoSettingsViewModelProvider;
  public Provider<com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel> caldaNorPriorityDetailsViewModelProvider;
  public Provider<com.galdenix.networktraffic.monitoring.presentation.details.IxriNorDetailsViewModel> ixriNorDetailsViewModelProvider;
  public Provider<com.galdenix.networktraffic.monitoring.presentation.information.IxriNorInformationViewModel> ixriNorInformationViewModelProvider;
  public Provider<com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel> networkAwarenessEnablementCardViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.restart.RestartDeviceViewModel> restartDeviceViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.sharewifi.ShareWifiQrCodeViewModel> shareWifiQrCodeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.PrimaryWifiPasswordActionViewModel> primaryWifiPasswordActionViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.networkmode.NetworkModeViewModel> networkModeViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.DevicesInUsePasswordViewModel> devicesInUsePasswordViewModelProvider;

  public Provider<com.galdenix.node.onboarding.presentation.gateway.GatewayBeldaVexViewModel> gatewayBeldaVexViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.waitingformodeminfo.GatewayWaitForModemInfoViewModel> gatewayWaitForModemInfoViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupzonesinfo.SetupZonesInformationViewModel> setupZonesInformationViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.verifyWifiNetwork.VerifyWifiNetworkViewModel> verifyWifiNetworkViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.monitormodenetworkselection.MonitorControlModeNetworksViewModel> monitorControlModeNetworksViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.switchtoroutermode.SwitchToBradeViaViewModel> switchToBradeViaViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.wanipclaimcheck.DormeVikCheckViewModel> dormeVikCheckViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.waitingforsuperpod.WaitingForTelreTiaViewModel> waitingForTelreTiaViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.gatewayonline.GatewayOnlineViewModel> gatewayOnlineViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.updatefirmware.UpdateFirmwareViewModel> updateFirmwareViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewModel> setupPersonViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkViewModel> setupDefaultNetworkViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupsecondarynetwork.SetupPriroVanViewModel> setupPriroVanViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork.SetupCaptivePortalNetworkViewModel> setupCaptivePortalNetworkViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.cellularbackup.CellularBackupViewModel> cellularBackupViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.cellularactivation.CellularActivationViewModel> cellularActivationViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionViewModel> requiredLteNodeGatewayTransitionViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.optionalgatewaytransition.OptionalLteNodeGatewayViewModel> optionalLteNodeGatewayViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.nortator.NortaTorViewModel> nortaTorViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.membershipstart.MembershipStartViewModel> membershipStartViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.membership.PurchaseMembershipViewModel> purchaseMembershipViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.beldavex.BeldaVexViewModel> beldaVexViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.pelleno.ValraNorViewModel> valraNorViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel> serialNumberClaimViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewModel> nodeSetupOptionsViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.beldavex.BeldaVexLearnMoreViewModel> beldaVexLearnMoreViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedsetupsupport.SeldaFenSupportViewModel> seldaFenSupportViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel> advancedConfigurationIpv4InputViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel> advancedConfigurationFixedIpViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanViewModel> vlanViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel> vlanFixedIpViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel> advancedConfigurationPppoeViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaViewModel> teldaLiaViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenConfigurationViewModel> seldaFenConfigurationViewModelProvider;
  public Provider<com.galdenix.node.onboarding.presentation.setupsuccessful.SeldaFenSuccessViewModel> seldaFenSuccessViewModelProvider;
  public Provider<com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel> enableNetworkAwarenessViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.LteNetworkUpdateApnViewModel> lteNetworkUpdateApnViewModelProvider;
  public Provider<com.galdenix.residential.presentation.elritia.ElriTiaViewModel> elriTiaViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.elritia.LteApnSettingsViewModel> lteApnSettingsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.LteNetworkUsageDetailsViewModel> lteNetworkUsageDetailsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel> lteNetworkSpeedHistoryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel> cellularMostActiveDevicesSummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.networkusage.LteLast30DaysNetworkUsageViewModel> lteLast30DaysNetworkUsageViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.cellular.networkusage.LteNetworkYearlyUsageHistoryViewModel> lteNetworkYearlyUsageHistoryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.elritia.BuyAonOrSetupNewPodsViewModel> buyAonOrSetupNewPodsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.node.TorsaDexViewModel> torsaDexViewModelProvider;
  public Provider<com.galdenix.residential.presentation.locateandnamenode.ZalsaTixViewModel> zalsaTixViewModelProvider;

  public Provider<com.galdenix.wifi.presentation.sollerel.SolleRelViewModel> solleRelViewModelProvider;

  public Provider<com.galdenix.wifi.presentation.sollerel.SolleRelHistoryCardViewModel> solleRelHistoryCardViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.isp.mostactivedevices.IspMostActiveDevicesSummaryViewModel> ispMostActiveDevicesSummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.isp.networkspeedhistory.SolmeLioSpeedHistoryViewModel> solmeLioSpeedHistoryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.isp.SolmeLioUsageDetailsViewModel> solmeLioUsageDetailsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.assignroom.AssignDorviRenToRoomViewModel> assignDorviRenToRoomViewModelProvider;
  public Provider<com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel> motionDetectionDevicesViewModelProvider;
  public Provider<com.galdenix.residential.presentation.torrenix.viewmodel.HostAddressViewModel> residentialHostAddressViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.viewmodel.ApproveOrBlockHostAddressViewModel> approveOrBlockHostAddressViewModelProvider;
  public Provider<com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel> addHostAddressActionSheetViewModelProvider;
  public Provider<com.galdenix.residential.presentation.devicedetails.DeviceProfileActionViewModel> deviceProfileActionViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.sense.MotionViewModel> senseMotionViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.settings.MotionSettingsViewModel> motionSettingsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.motionalerts.MotionAlertsStateViewModel> motionAlertsStateViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.today.MotionEventTodaySummaryViewModel> motionEventTodaySummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.weekly.MotionEventWeekSummaryViewModel> motionEventWeekSummaryViewModelProvider;
  public Provider<com.galdenix.residential.presentation.motion.AssignStationaryDevicesViewModel> assignStationaryDevicesViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.summary.MotionDetectionDevicesSummaryViewModel> motionDetectionDevicesSummaryViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionViewModel> liveMotionViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionSourcesViewModel> liveMotionSourcesViewModelProvider;
  public Provider<com.galdenix.residential.presentation.assigndevice.AssignExistingPersonDevicesViewModel> assignExistingPersonDevicesViewModelProvider;
  public Provider<com.galdenix.residential.presentation.mirivia.MiriViaViewModel> miriViaViewModelProvider;
  public Provider<com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileViewModel> editDeviceProfileViewModelProvider;
  public Provider<com.galdenix.residential.presentation.editdeviceprofile.EditFenviZoProfileViewModel> editFenviZoProfileViewModelProvider;
  public Provider<com.galdenix.torrenix.mironex.presentation.persondetails.model.PersonDetailsTorreNixSettingsViewModel> personDetailsTorreNixSettingsViewModelProvider;
  public Provider<com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsViewModel> torreNixSettingsViewModelProvider;
  public Provider<com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel> torreNixSettingsCardViewModelProvider;
  public Provider<com.galdenix.mironex.presentation.digitalsecuritysettings.PrivacySettingViewModel> privacySettingViewModelProvider;
  public Provider<com.galdenix.torrenix.mironex.presentation.mironex.MiroNexViewModel> miroNexViewModelProvider;
  public Provider<com.galdenix.residential.presentation.devicedetails.AssignDeviceActionViewModel> assignDeviceActionViewModelProvider;
  public Provider<com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel> deviceDetailsActionViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel> deviceDetailsViewModelProvider;
  public Provider<com.galdenix.topology.presentation.teldavio.viewmodel.TeldaVioViewModel> teldaVioViewModelProvider;
  public Provider<com.galdenix.residential.presentation.newpersondeviceprofile.InviteDravaFenProfileViewModel> inviteDravaFenProfileViewModelProvider;
  public Provider<com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileViewModel> newDravaFenProfileViewModelProvider;
  public Provider<com.galdenix.residential.presentation.assigndevice.TorriFenViewModel> torriFenViewModelProvider;
  public Provider<com.galdenix.residential.presentation.editdeviceprofile.EltaVikPermissionViewModel> eltaVikPermissionViewModelProvider;
  public Provider<com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationViewModel> brateLorAuthenticationViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signin.SsoSignInViewModel> ssoSignInViewModelProvider;
  public Provider<com.galdenix.residential.presentation.inviteperson.viewmodel.InvitePersonConfirmEmailViewModel> invitePersonConfirmEmailViewModelProvider;
  public Provider<com.galdenix.residential.presentation.inviteperson.viewmodel.UninvitedDravaFenProfileViewModel> uninvitedDravaFenProfileViewModelProvider;
  public Provider<com.galdenix.residential.presentation.iot.IxtaTraViewModel> ixtaTraViewModelProvider;
  public Provider<com.galdenix.residential.presentation.device.viewmodel.DeviceInternetSpeedViewModel> deviceInternetSpeedViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.advancedsettings.AdvancedSettingsContainerViewModel> advancedSettingsContainerViewModelProvider;
  public Provider<com.galdenix.flex.presentation.advancedsettings.FlexAdvancedSettingsViewModel> flexAdvancedSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.flex.connecteddevices.FlexConnectedDevicesViewModel> flexConnectedDevicesViewModelProvider;
  public Provider<com.galdenix.residential.presentation.flex.networkssid.TalbeNexSsidViewModel> talbeNexSsidViewModelProvider;
  public Provider<com.galdenix.residential.presentation.iot.IxtaTraAddDevicesViewModel> ixtaTraAddDevicesViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsViewModel> customDnsViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorViewModel> belroNorViewModelProvider;
  public Provider<com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel> personProfileCardViewModelProvider;
  public Provider<com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel> initialMembershipSubscriptionViewModelProvider;
  public Provider<com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel> initialMembershipPaymentDetailViewModelProvider;
  public Provider<com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsViewModel> amazonAlexaIntegrationDetailsViewModelProvider;
  public Provider<com.galdenix.command.presentation.homeassistant.integrationslist.HomeAssistantIntegrationListViewModel> homeAssistantIntegrationListViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel> ssoWelcomeViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signup.SignupWithEmailPasswordViewModel> signupWithEmailPasswordViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signup.SignupUserInfoViewModel> signupUserInfoViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signup.VerifyEmailViewModel> verifyEmailViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.signup.model.CreateAccountViewModel> createAccountViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.flex.sso.SignInEnterEmailViewModel> signInEnterEmailViewModelProvider;
  public Provider<com.galdenix.authentication.presentation.flex.sso.SignInEnterPasswordViewModel> signInEnterPasswordViewModelProvider;
  public Provider<com.galdenix.flex.presentation.employeelookup.EnterEmployeeEmailAddressViewModel> enterEmployeeEmailAddressViewModelProvider;
  public Provider<com.galdenix.flex.presentation.rennonex.RennoNexViewModel> rennoNexViewModelProvider;
  public Provider<com.galdenix.flex.presentation.creatednetwork.CreatedTalbeNexViewModel> createdTalbeNexViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.freeze.template.FreezeTemplatesViewModel> freezeTemplatesViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel> scheduledInternetFreezeViewModelProvider;
  public Provider<com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel> editInternetSyraVoViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel> passwordControlActionViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.ZalnoRenViewModel> zalnoRenViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.InternetOnlyPasswordViewModel> internetOnlyPasswordViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.GuestPasswordViewModel> guestPasswordViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel> editWifiNameAndPasswordViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.AdaptSettingsViewModel> adaptSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.settings.adapt.AdaptNetworkSettingsViewModel> adaptNetworkSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.elritia.AdaptLteNetworkSettingsViewModel> adaptLteNetworkSettingsViewModelProvider;
  public Provider<com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel> networkRecommendationViewModelProvider;
  public Provider<com.galdenix.residential.presentation.networkrecommendation.CreatePriroVanViewModel> createPriroVanViewModelProvider;
  public Provider<com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel> namePrimaryWifiViewModelProvider;
  public Provider<com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionViewModel> primaryWiFiPasswordSelectionViewModelProvider;
  public Provider<com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NameSecondaryWifiViewModel> nameSecondaryWifiViewModelProvider;
  public Provider<com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel> createPrimaryPasswordViewModelProvider;
  public ViewModelComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
    // Not wrapped: the factory asks once per view model, and each ask must build a new one.
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 9);
    this.userRatingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 16);
    this.cybeRixViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1666);
    this.addNodesContactSupportViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2581);
    this.membershipPurchaseInfoSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 19);
    this.subscriptionDetailsErrorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 20);
    this.passwordEntryAuthenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8);
    this.resetPasswordConfirmationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 21);
    this.termsAndPrivacyWebViewViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 22);
    this.supportSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 23);
    this.extraSupportSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 24);
    this.accountViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25);
    this.magicLinkAuthenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 26);
    this.launchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 0);
    this.homeLogoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5);
    this.retailToBusinessMigrationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6);
    this.latestSpeedTestResultViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27);
    this.membershipRenewalViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4);
    this.mainViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1);
    this.emailEntryAuthenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 40);
    this.signInViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 7);
    this.selectLocationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 41);
    this.deeplinkViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2);
    this.networkConnectivityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 3);
    this.verifyEmailPasswordlessLoginViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 28);
    this.peopleViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 42);
    this.fenviZoAssignedViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1600);
    this.householdOverflowOptionsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1601);
    this.personDetailsActionsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1602);
    this.editPersonalInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1603);
    this.locationsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 43);
    this.setupLocationNameViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1520);
    this.nodeDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 44);
    this.renameNodeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 45);
    this.nodeHardwareInfoSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 46);
    this.nodeActionSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 47);
    this.deviceListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 48);
    this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 49);
    this.nodeSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 50);
    this.featuresSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 51);
    this.personAtLocationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 52);
    this.createPersonViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 53);
    this.moreSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 54);
    this.caldaNorSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 55);
    this.giveFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 56);
    this.submittedFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 57);
    this.adaptBrabeTecSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 58);
    this.personalizeHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 59);
    this.networkControlViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 60);
    this.timeoutCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 61);
    this.senseHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 62);
    this.networkUsageSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 63);
    this.solmeLioUsageSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 64);
    this.lteNetworkUsageSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 65);
    this.nodesSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 66);
    this.guardHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 67);
    this.miroNexStateCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 68);
    this.lanmeRixViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 69);
    this.negativeFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 70);
    this.positiveFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 71);
    this.customFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 72);
    this.contactDetailsFeedbackViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 73);
    this.webViewViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 74);
    this.miroNexPermissionRationaleViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 75);
    this.updateDeviceNicknameViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 76);
    this.connectionRequestDeviceListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 77);
    this.dorvaVelListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 78);
    this.quarantinedDevicesListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 79);
    this.nodeConnectedDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 80);
    this.selectNodeSetUpProviderViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 81);
    this.approveIpAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 82);
    this.suspiciousActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 83);
    this.nameNodeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 84);
    this.personInfoCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 85);
    this.approvedWebsitesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 86);
    this.invitePersonalInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 87);
    this.invitePersonViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 88);
    this.dalteViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 89);
    this.selectNodeTypeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 90);
    this.renewMembershipViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 91);
    this.talbeNexSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 92);
    this.talbeNexStateViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1850);
    this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1860);
    this.peopleNotificationSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1861);
    this.privateWifiDeviceNotificationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1862);
    this.setupFlexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1851);
    this.advancedSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 93);
    this.personalInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 94);
    this.midaNoSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 95);
    this.caldaNorPriorityDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1717);
    this.ixriNorDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2121);
    this.ixriNorInformationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2122);
    this.networkAwarenessEnablementCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 96);
    this.restartDeviceViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 97);
    this.shareWifiQrCodeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 98);
    this.primaryWifiPasswordActionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 99);
    this.networkModeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 100);
    this.devicesInUsePasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 101);
    this.gatewayBeldaVexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 102);
    this.gatewayWaitForModemInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 103);
    this.setupZonesInformationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1720);
    this.verifyWifiNetworkViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1721);
    this.monitorControlModeNetworksViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1991);
    this.switchToBradeViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1990);
    this.dormeVikCheckViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27415);
    this.waitingForTelreTiaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 9091);
    this.gatewayOnlineViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8801);
    this.updateFirmwareViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 9092);
    this.setupPersonViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1812);
    this.setupDefaultNetworkViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1813);
    this.setupPriroVanViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1814);
    this.setupCaptivePortalNetworkViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1815);
    this.cellularBackupViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1725);
    this.cellularActivationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1726);
    this.requiredLteNodeGatewayTransitionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1727);
    this.optionalLteNodeGatewayViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1729);
    this.nortaTorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1728);
    this.membershipStartViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1846);
    this.purchaseMembershipViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1847);
    this.beldaVexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1816);
    this.valraNorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1881);
    this.serialNumberClaimViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1818);
    this.nodeSetupOptionsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1880);
    this.beldaVexLearnMoreViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1817);
    this.seldaFenSupportViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2717);
    this.advancedConfigurationIpv4InputViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6602);
    this.advancedConfigurationFixedIpViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6601);
    this.vlanViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6603);
    this.vlanFixedIpViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6606);
    this.advancedConfigurationPppoeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6605);
    this.teldaLiaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6604);
    this.seldaFenConfigurationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5501);
    this.seldaFenSuccessViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5502);
    this.termsAndPrivacyPolicyViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 104);
    this.blockerScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 170);
    this.modifyFreezeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 171);
    this.enableNetworkAwarenessViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 106);
    this.debugViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 105);
    this.timeOutSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 107);
    this.guardEventFilterViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 151);
    this.guardEventListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1522);
    this.torreNixOwnerListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 152);
    this.securityEventsGraphViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1523);
    this.securityEventMonthSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1611);
    this.belleTraViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1524);
    this.guardEventsTypeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27301);
    this.torreNixViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1521);
    this.hostAddressesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1765);
    this.protectedEventListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 16010);
    this.viewHostAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1766);
    this.lteNetworkUpdateApnViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 153);
    this.elriTiaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1760);
    this.lteApnSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1761);
    this.lteNetworkUsageDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2931);
    this.lteNetworkSpeedHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2932);
    this.cellularMostActiveDevicesSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2933);
    this.lteLast30DaysNetworkUsageViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2934);
    this.lteNetworkYearlyUsageHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2935);
    this.buyAonOrSetupNewPodsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1762);
    this.torsaDexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1871);
    this.zalsaTixViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1983);
    this.solleRelViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1981);
    this.solleRelHistoryCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1982);
    this.ispMostActiveDevicesSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2941);
    this.solmeLioSpeedHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2942);
    this.solmeLioUsageDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2943);
    this.assignDorviRenToRoomViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1740);
    this.motionDetectionDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1741);
    this.senseMotionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1916);
    this.motionSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18041);
    this.motionAlertsStateViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18042);
    this.motionEventTodaySummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18043);
    this.motionEventWeekSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18044);
    this.assignStationaryDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18046);
    this.motionDetectionDevicesSummaryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18047);
    this.liveMotionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18048);
    this.liveMotionSourcesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18049);
    this.assignExistingPersonDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1745);
    this.miriViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1747);
    this.editDeviceProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1770);
    this.editFenviZoProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1771);
    this.personDetailsTorreNixSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2960);
    this.torreNixSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1775);
    this.torreNixSettingsCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1776);
    this.privacySettingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1777);
    this.miroNexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1778);
    this.assignDeviceActionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1746);
    this.deviceDetailsActionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1748);
    this.deviceDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1749);
    this.teldaVioViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1795);
    this.inviteDravaFenProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1301);
    this.newDravaFenProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25601);
    this.torriFenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25602);
    this.eltaVikPermissionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25603);
    this.brateLorAuthenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25701);
    this.ssoSignInViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25702);
    this.invitePersonConfirmEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1303);
    this.uninvitedDravaFenProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1304);
    this.ixtaTraViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1390);
    this.deviceInternetSpeedViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2055);
    this.advancedSettingsContainerViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2601);
    this.flexAdvancedSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2602);
    this.flexConnectedDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2603);
    this.talbeNexSsidViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2604);
    this.ixtaTraAddDevicesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1391);
    this.customDnsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1400);
    this.belroNorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1401);
    this.personProfileCardViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1302);
    this.brareViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1440);
    this.deviceForBrareViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1441);
    this.addEditBrareViaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1442);
    this.addEditTelroRaViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1446);
    this.portEditorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1471);
    this.macAddressEditorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1473);
    this.ipAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1474);
    this.ipSubnetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1480);
    this.editSubnetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1481);
    this.networkProtocolSelectorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1472);
    this.initialMembershipSubscriptionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1210);
    this.initialMembershipPaymentDetailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1211);
    this.amazonAlexaIntegrationDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1212);
    this.homeAssistantIntegrationListViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1410);
    this.ssoWelcomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1380);
    this.signupWithEmailPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1430);
    this.signupUserInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1476);
    this.verifyEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1431);
    this.createAccountViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1475);
    this.signInEnterEmailViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1381);
    this.signInEnterPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1382);
    this.enterEmployeeEmailAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1383);
    this.rennoNexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1384);
    this.createdTalbeNexViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1385);
    this.freezeTemplatesViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1450);
    this.scheduledInternetFreezeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1451);
    this.editInternetSyraVoViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1452);
    this.passwordControlActionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1700);
    this.zalnoRenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1701);
    this.internetOnlyPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1702);
    this.guestPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1703);
    this.editWifiNameAndPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1790);
    this.adaptSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1796);
    this.adaptNetworkSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1797);
    this.adaptLteNetworkSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1798);
    this.networkRecommendationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1930);
    this.createPriroVanViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1931);
    this.namePrimaryWifiViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1932);
    this.primaryWiFiPasswordSelectionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1933);
    this.createPrimaryPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1935);
    this.nameSecondaryWifiViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1934);
    this.residentialHostAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6205);
    this.approveOrBlockHostAddressViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6204);
    this.addHostAddressActionSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6203);
    this.deviceProfileActionViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6202);
    this.termsAndConditionsViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6201);
  }

  /**
   * Keys must also be listed in ActivityComponentImpl's set, or the factory never asks for them.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builder()
        .put("com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelProvider)
        .put("com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel", (Provider) termsAndPrivacyPolicyViewModelProvider)
        .put("com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel", (Provider) blockerScreenViewModelProvider)
        .put("com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel", (Provider) modifyFreezeViewModelProvider)
        .put("com.galdenix.residential.presentation.debug.viewmodel.DebugViewModel", (Provider) debugViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.UserRatingViewModel", (Provider) userRatingViewModelProvider)
        .put("com.galdenix.residential.presentation.cyberix.CybeRixViewModel", (Provider) cybeRixViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel", (Provider) addNodesContactSupportViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel", (Provider) membershipPurchaseInfoSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel", (Provider) subscriptionDetailsErrorViewModelProvider)
        .put("com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel", (Provider) passwordEntryAuthenticationViewModelProvider)
        .put("com.galdenix.authentication.presentation.resetpassword.ResetPasswordConfirmationViewModel", (Provider) resetPasswordConfirmationViewModelProvider)
        .put("com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyWebViewViewModel", (Provider) termsAndPrivacyWebViewViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.SupportSettingsViewModel", (Provider) supportSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel", (Provider) extraSupportSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.account.AccountViewModel", (Provider) accountViewModelProvider)
        .put("com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel", (Provider) magicLinkAuthenticationViewModelProvider)
        .put("com.galdenix.residential.presentation.launch.LaunchViewModel", (Provider) launchViewModelProvider)
        .put("com.galdenix.common.ui.widget.homelogo.HomeLogoViewModel", (Provider) homeLogoViewModelProvider)
        .put("com.galdenix.residential.presentation.retailtobusinessmigration.RetailToBusinessMigrationViewModel", (Provider) retailToBusinessMigrationViewModelProvider)
        .put("com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel", (Provider) latestSpeedTestResultViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.MembershipRenewalViewModel", (Provider) membershipRenewalViewModelProvider)
        .put("com.galdenix.residential.presentation.main.MainViewModel", (Provider) mainViewModelProvider)
        .put("com.galdenix.authentication.presentation.signin.viewmodel.EmailEntryAuthenticationViewModel", (Provider) emailEntryAuthenticationViewModelProvider)
        .put("com.galdenix.authentication.presentation.signin.SignInViewModel", (Provider) signInViewModelProvider)
        .put("com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel", (Provider) selectLocationViewModelProvider)
        .put("com.galdenix.residential.presentation.main.DeeplinkViewModel", (Provider) deeplinkViewModelProvider)
        .put("com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel", (Provider) networkConnectivityViewModelProvider)
        .put("com.galdenix.authentication.presentation.signin.VerifyEmailPasswordlessLoginViewModel", (Provider) verifyEmailPasswordlessLoginViewModelProvider)
        .put("com.galdenix.residential.presentation.people.PeopleViewModel", (Provider) peopleViewModelProvider)
        .put("com.galdenix.residential.presentation.household.FenviZoAssignedViewModel", (Provider) fenviZoAssignedViewModelProvider)
        .put("com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel", (Provider) householdOverflowOptionsViewModelProvider)
        .put("com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel", (Provider) personDetailsActionsViewModelProvider)
        .put("com.galdenix.residential.presentation.editperson.EditPersonalInfoViewModel", (Provider) editPersonalInfoViewModelProvider)
        .put("com.galdenix.residential.presentation.location.LocationsViewModel", (Provider) locationsViewModelProvider)
        .put("com.galdenix.residential.presentation.setuplocationname.SetupLocationNameViewModel", (Provider) setupLocationNameViewModelProvider)
        .put("com.galdenix.wifi.presentation.node.NodeDetailsViewModel", (Provider) nodeDetailsViewModelProvider)
        .put("com.galdenix.wifi.presentation.node.RenameNodeViewModel", (Provider) renameNodeViewModelProvider)
        .put("com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel", (Provider) nodeHardwareInfoSheetViewModelProvider)
        .put("com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel", (Provider) nodeActionSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewModel", (Provider) deviceListViewModelProvider)
        .put("com.galdenix.residential.presentation.home.HomeViewModel", (Provider) homeViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.NodeSettingsViewModel", (Provider) nodeSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.FeaturesSettingsViewModel", (Provider) featuresSettingsViewModelProvider)
        .put("com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel", (Provider) personAtLocationViewModelProvider)
        .put("com.galdenix.residential.presentation.people.CreatePersonViewModel", (Provider) createPersonViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.MoreSettingsViewModel", (Provider) moreSettingsViewModelProvider)
        .put("com.galdenix.networktraffic.priority.presentation.summary.CaldaNorSummaryViewModel", (Provider) caldaNorSummaryViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel", (Provider) giveFeedbackViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel", (Provider) submittedFeedbackViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.AdaptBrabeTecSettingsViewModel", (Provider) adaptBrabeTecSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.home.PersonalizeHomeViewModel", (Provider) personalizeHomeViewModelProvider)
        .put("com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel", (Provider) networkControlViewModelProvider)
        .put("com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel", (Provider) timeoutCardViewModelProvider)
        .put("com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel", (Provider) timeOutSettingsViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.GuardEventFilterViewModel", (Provider) guardEventFilterViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.GuardEventListViewModel", (Provider) guardEventListViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.viewmodel.TorreNixOwnerListViewModel", (Provider) torreNixOwnerListViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.SecurityEventsGraphViewModel", (Provider) securityEventsGraphViewModelProvider)
        .put("com.galdenix.torrenix.presentation.torrenix.SecurityEventMonthSummaryViewModel", (Provider) securityEventMonthSummaryViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel", (Provider) belleTraViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel", (Provider) guardEventsTypeViewModelProvider)
        .put("com.galdenix.wifi.presentation.torrenix.TorreNixViewModel", (Provider) torreNixViewModelProvider)
        .put("com.galdenix.torrenix.presentation.torrenix.HostAddressesViewModel", (Provider) hostAddressesViewModelProvider)
        .put("com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel", (Provider) protectedEventListViewModelProvider)
        .put("com.galdenix.residential.presentation.approvedlist.ViewHostAddressViewModel", (Provider) viewHostAddressViewModelProvider)
        .put("com.galdenix.residential.presentation.home.SenseHomeViewModel", (Provider) senseHomeViewModelProvider)
        .put("com.galdenix.residential.presentation.adapt.tabcontainer.NetworkUsageSummaryViewModel", (Provider) networkUsageSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.isp.SolmeLioUsageSummaryViewModel", (Provider) solmeLioUsageSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.LteNetworkUsageSummaryViewModel", (Provider) lteNetworkUsageSummaryViewModelProvider)
        .put("com.galdenix.residential.presentation.adapt.NodesSummaryViewModel", (Provider) nodesSummaryViewModelProvider)
        .put("com.galdenix.residential.presentation.home.GuardHomeViewModel", (Provider) guardHomeViewModelProvider)
        .put("com.galdenix.mironex.presentation.statecard.MiroNexStateCardViewModel", (Provider) miroNexStateCardViewModelProvider)
        .put("com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel", (Provider) lanmeRixViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel", (Provider) negativeFeedbackViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel", (Provider) positiveFeedbackViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel", (Provider) customFeedbackViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel", (Provider) contactDetailsFeedbackViewModelProvider)
        .put("com.galdenix.common.webview.WebViewViewModel", (Provider) webViewViewModelProvider)
        .put("com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel", (Provider) miroNexPermissionRationaleViewModelProvider)
        .put("com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel", (Provider) updateDeviceNicknameViewModelProvider)
        .put("com.galdenix.wifi.presentation.devicedetails.UpdateDeviceDetailsViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27211))
        .put("com.galdenix.residential.presentation.connectionrequests.viewmodel.ConnectionRequestDeviceListViewModel", (Provider) connectionRequestDeviceListViewModelProvider)
        .put("com.galdenix.residential.presentation.dorvavel.viewmodel.DorvaVelListViewModel", (Provider) dorvaVelListViewModelProvider)
        .put("com.galdenix.residential.presentation.devicelist.viewmodel.QuarantinedDevicesListViewModel", (Provider) quarantinedDevicesListViewModelProvider)
        .put("com.galdenix.residential.presentation.connecteddevices.NodeConnectedDevicesViewModel", (Provider) nodeConnectedDevicesViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel", (Provider) selectNodeSetUpProviderViewModelProvider)
        .put("com.galdenix.residential.presentation.approvedlist.ApproveIpAddressViewModel", (Provider) approveIpAddressViewModelProvider)
        .put("com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel", (Provider) suspiciousActivityViewModelProvider)
        .put("com.galdenix.residential.presentation.locateandnamenode.NameNodeViewModel", (Provider) nameNodeViewModelProvider)
        .put("com.galdenix.residential.presentation.personprofile.PersonInfoCardViewModel", (Provider) personInfoCardViewModelProvider)
        .put("com.galdenix.residential.presentation.approvedlist.ApprovedWebsitesViewModel", (Provider) approvedWebsitesViewModelProvider)
        .put("com.galdenix.residential.presentation.newpersoninfo.InvitePersonalInfoViewModel", (Provider) invitePersonalInfoViewModelProvider)
        .put("com.galdenix.residential.presentation.people.InvitePersonViewModel", (Provider) invitePersonViewModelProvider)
        .put("com.galdenix.residential.presentation.meldaro.daltevia.DalteViaViewModel", (Provider) dalteViaViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel", (Provider) selectNodeTypeViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.RenewMembershipViewModel", (Provider) renewMembershipViewModelProvider)
        .put("com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel", (Provider) talbeNexSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexStateViewModel", (Provider) talbeNexStateViewModelProvider)
        .put("com.galdenix.residential.presentation.notification.NotificationSettingsViewModel", (Provider) notificationSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.notification.PeopleNotificationSettingsViewModel", (Provider) peopleNotificationSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.notification.PrivateWifiDeviceNotificationViewModel", (Provider) privateWifiDeviceNotificationViewModelProvider)
        .put("com.galdenix.flex.presentation.setup.SetupFlexViewModel", (Provider) setupFlexViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewModel", (Provider) advancedSettingsViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.brarevia.BrareViaViewModel", (Provider) brareViaViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.deviceforipreservation.DeviceForBrareViaViewModel", (Provider) deviceForBrareViaViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.brarevia.AddEditBrareViaViewModel", (Provider) addEditBrareViaViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.addeditportassignment.AddEditTelroRaViewModel", (Provider) addEditTelroRaViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.advancedsettings.PortEditorViewModel", (Provider) portEditorViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.advancedsettings.MacAddressEditorViewModel", (Provider) macAddressEditorViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel", (Provider) ipAddressViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.ipsubnet.IpSubnetViewModel", (Provider) ipSubnetViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel", (Provider) editSubnetViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.advancedsettings.NetworkProtocolSelectorViewModel", (Provider) networkProtocolSelectorViewModelProvider)
        .put("com.galdenix.residential.presentation.newpersoninfo.PersonalInfoViewModel", (Provider) personalInfoViewModelProvider)
        .put("com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel", (Provider) midaNoSettingsViewModelProvider)
        .put("com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel", (Provider) caldaNorPriorityDetailsViewModelProvider)
        .put("com.galdenix.networktraffic.monitoring.presentation.details.IxriNorDetailsViewModel", (Provider) ixriNorDetailsViewModelProvider)
        .put("com.galdenix.networktraffic.monitoring.presentation.information.IxriNorInformationViewModel", (Provider) ixriNorInformationViewModelProvider)
        .put("com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel", (Provider) networkAwarenessEnablementCardViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.restart.RestartDeviceViewModel", (Provider) restartDeviceViewModelProvider)
        .put("com.galdenix.wifi.presentation.sharewifi.ShareWifiQrCodeViewModel", (Provider) shareWifiQrCodeViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.PrimaryWifiPasswordActionViewModel", (Provider) primaryWifiPasswordActionViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.networkmode.NetworkModeViewModel", (Provider) networkModeViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.DevicesInUsePasswordViewModel", (Provider) devicesInUsePasswordViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.gateway.GatewayBeldaVexViewModel", (Provider) gatewayBeldaVexViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.waitingformodeminfo.GatewayWaitForModemInfoViewModel", (Provider) gatewayWaitForModemInfoViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.setupzonesinfo.SetupZonesInformationViewModel", (Provider) setupZonesInformationViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.verifyWifiNetwork.VerifyWifiNetworkViewModel", (Provider) verifyWifiNetworkViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.monitormodenetworkselection.MonitorControlModeNetworksViewModel", (Provider) monitorControlModeNetworksViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.switchtoroutermode.SwitchToBradeViaViewModel", (Provider) switchToBradeViaViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.wanipclaimcheck.DormeVikCheckViewModel", (Provider) dormeVikCheckViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.gatewaynetworkselection.GatewayNetworkSelectionViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27416))
        .put("com.galdenix.node.onboarding.presentation.wanipwifisetup.WanIpWifiSetupViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27417))
        .put("com.galdenix.node.onboarding.presentation.waitingforsuperpod.WaitingForTelreTiaViewModel", (Provider) waitingForTelreTiaViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.gatewayonline.GatewayOnlineViewModel", (Provider) gatewayOnlineViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8802))
        .put("com.galdenix.node.onboarding.presentation.talvovel.TalvoVelViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8804))
        .put("com.galdenix.node.onboarding.presentation.connectmodeminfo.GatewayConnectModemInfoViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8805))
        .put("com.galdenix.node.onboarding.presentation.systemfeatures.BluetoothAndLocationServicesEnablementViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8806))
        .put("com.galdenix.node.onboarding.presentation.updatefirmware.UpdateFirmwareViewModel", (Provider) updateFirmwareViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewModel", (Provider) setupPersonViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkViewModel", (Provider) setupDefaultNetworkViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.setupsecondarynetwork.SetupPriroVanViewModel", (Provider) setupPriroVanViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork.SetupCaptivePortalNetworkViewModel", (Provider) setupCaptivePortalNetworkViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.cellularbackup.CellularBackupViewModel", (Provider) cellularBackupViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.cellularactivation.CellularActivationViewModel", (Provider) cellularActivationViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionViewModel", (Provider) requiredLteNodeGatewayTransitionViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.optionalgatewaytransition.OptionalLteNodeGatewayViewModel", (Provider) optionalLteNodeGatewayViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.nortator.NortaTorViewModel", (Provider) nortaTorViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.membershipstart.MembershipStartViewModel", (Provider) membershipStartViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.membership.PurchaseMembershipViewModel", (Provider) purchaseMembershipViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.beldavex.BeldaVexViewModel", (Provider) beldaVexViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.pelleno.ValraNorViewModel", (Provider) valraNorViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel", (Provider) serialNumberClaimViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.qrcodenodeclaiming.QrCodeClaimViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 28002))
        .put("com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewModel", (Provider) nodeSetupOptionsViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.beldavex.BeldaVexLearnMoreViewModel", (Provider) beldaVexLearnMoreViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedsetupsupport.SeldaFenSupportViewModel", (Provider) seldaFenSupportViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel", (Provider) advancedConfigurationIpv4InputViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel", (Provider) advancedConfigurationFixedIpViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanViewModel", (Provider) vlanViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel", (Provider) vlanFixedIpViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel", (Provider) advancedConfigurationPppoeViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaViewModel", (Provider) teldaLiaViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenConfigurationViewModel", (Provider) seldaFenConfigurationViewModelProvider)
        .put("com.galdenix.node.onboarding.presentation.seldafen.SeldaFenViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5503))
        .put("com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5504))
        .put("com.galdenix.node.onboarding.presentation.setupsuccessful.SeldaFenSuccessViewModel", (Provider) seldaFenSuccessViewModelProvider)
        .put("com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel", (Provider) enableNetworkAwarenessViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.LteNetworkUpdateApnViewModel", (Provider) lteNetworkUpdateApnViewModelProvider)
        .put("com.galdenix.residential.presentation.elritia.ElriTiaViewModel", (Provider) elriTiaViewModelProvider)
        .put("com.galdenix.wifi.presentation.elritia.LteApnSettingsViewModel", (Provider) lteApnSettingsViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.LteNetworkUsageDetailsViewModel", (Provider) lteNetworkUsageDetailsViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel", (Provider) lteNetworkSpeedHistoryViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel", (Provider) cellularMostActiveDevicesSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.networkusage.LteLast30DaysNetworkUsageViewModel", (Provider) lteLast30DaysNetworkUsageViewModelProvider)
        .put("com.galdenix.wifi.presentation.cellular.networkusage.LteNetworkYearlyUsageHistoryViewModel", (Provider) lteNetworkYearlyUsageHistoryViewModelProvider)
        .put("com.galdenix.wifi.presentation.elritia.BuyAonOrSetupNewPodsViewModel", (Provider) buyAonOrSetupNewPodsViewModelProvider)
        .put("com.galdenix.residential.presentation.node.TorsaDexViewModel", (Provider) torsaDexViewModelProvider)
        .put("com.galdenix.residential.presentation.locateandnamenode.ZalsaTixViewModel", (Provider) zalsaTixViewModelProvider)
        .put("com.galdenix.wifi.presentation.sollerel.SolleRelViewModel", (Provider) solleRelViewModelProvider)
        .put("com.galdenix.wifi.presentation.sollerel.SolleRelHistoryCardViewModel", (Provider) solleRelHistoryCardViewModelProvider)
        .put("com.galdenix.wifi.presentation.isp.mostactivedevices.IspMostActiveDevicesSummaryViewModel", (Provider) ispMostActiveDevicesSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.isp.networkspeedhistory.SolmeLioSpeedHistoryViewModel", (Provider) solmeLioSpeedHistoryViewModelProvider)
        .put("com.galdenix.wifi.presentation.isp.SolmeLioUsageDetailsViewModel", (Provider) solmeLioUsageDetailsViewModelProvider)
        .put("com.galdenix.residential.presentation.assignroom.AssignDorviRenToRoomViewModel", (Provider) assignDorviRenToRoomViewModelProvider)
        .put("com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel", (Provider) motionDetectionDevicesViewModelProvider)
        .put("com.galdenix.residential.presentation.sense.MotionViewModel", (Provider) senseMotionViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.settings.MotionSettingsViewModel", (Provider) motionSettingsViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.motionalerts.MotionAlertsStateViewModel", (Provider) motionAlertsStateViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.today.MotionEventTodaySummaryViewModel", (Provider) motionEventTodaySummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.weekly.MotionEventWeekSummaryViewModel", (Provider) motionEventWeekSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.summary.MotionDetectionDevicesSummaryViewModel", (Provider) motionDetectionDevicesSummaryViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionViewModel", (Provider) liveMotionViewModelProvider)
        .put("com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionSourcesViewModel", (Provider) liveMotionSourcesViewModelProvider)
        .put("com.galdenix.residential.presentation.motion.AssignStationaryDevicesViewModel", (Provider) assignStationaryDevicesViewModelProvider)
        .put("com.galdenix.residential.presentation.assigndevice.AssignExistingPersonDevicesViewModel", (Provider) assignExistingPersonDevicesViewModelProvider)
        .put("com.galdenix.residential.presentation.mirivia.MiriViaViewModel", (Provider) miriViaViewModelProvider)
        .put("com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileViewModel", (Provider) editDeviceProfileViewModelProvider)
        .put("com.galdenix.residential.presentation.editdeviceprofile.EditFenviZoProfileViewModel", (Provider) editFenviZoProfileViewModelProvider)
        .put("com.galdenix.torrenix.mironex.presentation.persondetails.model.PersonDetailsTorreNixSettingsViewModel", (Provider) personDetailsTorreNixSettingsViewModelProvider)
        .put("com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4401))
        .put("com.galdenix.residential.presentation.persondetails.DeviceProfileInfoViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4402))
        .put("com.galdenix.residential.presentation.persondetails.PersonDetailsViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4403))
        .put("com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4404))
        .put("com.galdenix.wifi.presentation.timeout.person.PersonDetailsTimeoutCardViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4405))
        .put("com.galdenix.wifi.presentation.person.DravaFenListViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4406))
        .put("com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsViewModel", (Provider) torreNixSettingsViewModelProvider)
        .put("com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel", (Provider) torreNixSettingsCardViewModelProvider)
        .put("com.galdenix.mironex.presentation.digitalsecuritysettings.PrivacySettingViewModel", (Provider) privacySettingViewModelProvider)
        .put("com.galdenix.torrenix.mironex.presentation.mironex.MiroNexViewModel", (Provider) miroNexViewModelProvider)
        .put("com.galdenix.torrenix.mironex.presentation.mironex.alldevices.MiroNexViewAllDevicesViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27161))
        .put("com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.MiroNexNotSetupDeviceViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27162))
        .put("com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.model.MiroNexDeviceSettingsViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27163))
        .put("com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport.MiroNexSubmitProblemReportViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 27164))
        .put("com.galdenix.residential.presentation.devicedetails.AssignDeviceActionViewModel", (Provider) assignDeviceActionViewModelProvider)
        .put("com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel", (Provider) deviceDetailsActionViewModelProvider)
        .put("com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel", (Provider) deviceDetailsViewModelProvider)
        .put("com.galdenix.wifi.presentation.internetspeed.DeviceDetailsInternetSpeedCardViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2056))
        .put("com.galdenix.topology.presentation.teldavio.viewmodel.TeldaVioViewModel", (Provider) teldaVioViewModelProvider)
        .put("com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 17950))
        .put("com.galdenix.residential.presentation.newpersondeviceprofile.InviteDravaFenProfileViewModel", (Provider) inviteDravaFenProfileViewModelProvider)
        .put("com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileViewModel", (Provider) newDravaFenProfileViewModelProvider)
        .put("com.galdenix.residential.presentation.assigndevice.TorriFenViewModel", (Provider) torriFenViewModelProvider)
        .put("com.galdenix.residential.presentation.editdeviceprofile.EltaVikPermissionViewModel", (Provider) eltaVikPermissionViewModelProvider)
        .put("com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationViewModel", (Provider) brateLorAuthenticationViewModelProvider)
        .put("com.galdenix.authentication.presentation.signin.SsoSignInViewModel", (Provider) ssoSignInViewModelProvider)
        .put("com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingReadinessViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25371))
        .put("com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingOnboardingCompleteViewModel", (Provider) new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 25372))
        .put("com.galdenix.residential.presentation.inviteperson.viewmodel.InvitePersonConfirmEmailViewModel", (Provider) invitePersonConfirmEmailViewModelProvider)
        .put("com.galdenix.residential.presentation.inviteperson.viewmodel.UninvitedDravaFenProfileViewModel", (Provider) uninvitedDravaFenProfileViewModelProvider)
        .put("com.galdenix.residential.presentation.iot.IxtaTraViewModel", (Provider) ixtaTraViewModelProvider)
        .put("com.galdenix.residential.presentation.device.viewmodel.DeviceInternetSpeedViewModel", (Provider) deviceInternetSpeedViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.advancedsettings.AdvancedSettingsContainerViewModel", (Provider) advancedSettingsContainerViewModelProvider)
        .put("com.galdenix.flex.presentation.advancedsettings.FlexAdvancedSettingsViewModel", (Provider) flexAdvancedSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.flex.connecteddevices.FlexConnectedDevicesViewModel", (Provider) flexConnectedDevicesViewModelProvider)
        .put("com.galdenix.residential.presentation.flex.networkssid.TalbeNexSsidViewModel", (Provider) talbeNexSsidViewModelProvider)
        .put("com.galdenix.residential.presentation.iot.IxtaTraAddDevicesViewModel", (Provider) ixtaTraAddDevicesViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsViewModel", (Provider) customDnsViewModelProvider)
        .put("com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorViewModel", (Provider) belroNorViewModelProvider)
        .put("com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel", (Provider) personProfileCardViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel", (Provider) initialMembershipSubscriptionViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel", (Provider) initialMembershipPaymentDetailViewModelProvider)
        .put("com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsViewModel", (Provider) amazonAlexaIntegrationDetailsViewModelProvider)
        .put("com.galdenix.command.presentation.homeassistant.integrationslist.HomeAssistantIntegrationListViewModel", (Provider) homeAssistantIntegrationListViewModelProvider)
        .put("com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel", (Provider) ssoWelcomeViewModelProvider)
        .put("com.galdenix.authentication.presentation.signup.SignupWithEmailPasswordViewModel", (Provider) signupWithEmailPasswordViewModelProvider)
        .put("com.galdenix.authentication.presentation.signup.SignupUserInfoViewModel", (Provider) signupUserInfoViewModelProvider)
        .put("com.galdenix.authentication.presentation.signup.VerifyEmailViewModel", (Provider) verifyEmailViewModelProvider)
        .put("com.galdenix.authentication.presentation.signup.model.CreateAccountViewModel", (Provider) createAccountViewModelProvider)
        .put("com.galdenix.authentication.presentation.flex.sso.SignInEnterEmailViewModel", (Provider) signInEnterEmailViewModelProvider)
        .put("com.galdenix.authentication.presentation.flex.sso.SignInEnterPasswordViewModel", (Provider) signInEnterPasswordViewModelProvider)
        .put("com.galdenix.flex.presentation.employeelookup.EnterEmployeeEmailAddressViewModel", (Provider) enterEmployeeEmailAddressViewModelProvider)
        .put("com.galdenix.flex.presentation.rennonex.RennoNexViewModel", (Provider) rennoNexViewModelProvider)
        .put("com.galdenix.flex.presentation.creatednetwork.CreatedTalbeNexViewModel", (Provider) createdTalbeNexViewModelProvider)
        .put("com.galdenix.wifi.presentation.freeze.template.FreezeTemplatesViewModel", (Provider) freezeTemplatesViewModelProvider)
        .put("com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel", (Provider) scheduledInternetFreezeViewModelProvider)
        .put("com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel", (Provider) editInternetSyraVoViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel", (Provider) passwordControlActionViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.ZalnoRenViewModel", (Provider) zalnoRenViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.InternetOnlyPasswordViewModel", (Provider) internetOnlyPasswordViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.GuestPasswordViewModel", (Provider) guestPasswordViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel", (Provider) editWifiNameAndPasswordViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.AdaptSettingsViewModel", (Provider) adaptSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.settings.adapt.AdaptNetworkSettingsViewModel", (Provider) adaptNetworkSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.elritia.AdaptLteNetworkSettingsViewModel", (Provider) adaptLteNetworkSettingsViewModelProvider)
        .put("com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel", (Provider) networkRecommendationViewModelProvider)
        .put("com.galdenix.residential.presentation.networkrecommendation.CreatePriroVanViewModel", (Provider) createPriroVanViewModelProvider)
        .put("com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel", (Provider) namePrimaryWifiViewModelProvider)
        .put("com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionViewModel", (Provider) primaryWiFiPasswordSelectionViewModelProvider)
        .put("com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NameSecondaryWifiViewModel", (Provider) nameSecondaryWifiViewModelProvider)
        .put("com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel", (Provider) createPrimaryPasswordViewModelProvider)
        .put("com.galdenix.residential.presentation.torrenix.viewmodel.HostAddressViewModel", (Provider) residentialHostAddressViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.viewmodel.ApproveOrBlockHostAddressViewModel", (Provider) approveOrBlockHostAddressViewModelProvider)
        .put("com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel", (Provider) addHostAddressActionSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.devicedetails.DeviceProfileActionViewModel", (Provider) deviceProfileActionViewModelProvider)
        .put("com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsViewModel", (Provider) termsAndConditionsViewModelProvider)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * Builds each view model from its numeric id, with new use cases over the application's
   * repositories.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ResidentialComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl viewModelComponent;

    public final int id;

    public SwitchingProvider(ResidentialComponent singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /** The work network's devices: the location's devices on the flex network, with their people. */
    static com.galdenix.residential.data.flex.connecteddevices.repository.FlexConnectedDeviceDataRepository flexConnectedDeviceRepository(ResidentialComponent app) {
      return new com.galdenix.residential.data.flex.connecteddevices.repository.FlexConnectedDeviceDataRepository(
          app.deviceSourceProvider.get(), app.personSourceProvider.get(),
          new system.network.SystemNetworkRepositoryImpl(app.systemNetworkSourceProvider.get()),
          new app.device.mapping.DrasaNoMapper(
              new app.networkaccess.mapping.NetworkAccessIdDataModelToDomainMapper(),
              new app.device.mapper3.QuarantineAccessModeMapper(new quarantine.QuarantineResponseDataToDomainMapper()),
              new app.device.mapper3.BrabeTecDomainMapper(),
              new app.timeout.mapping2.DeviceTimeoutStateMapper(new time.TimeProvider()),
              new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(app.syraVoIntervalMapper())));
    }

    /** The ISP usage details' speed history and most active devices, from the ISP, speed-check, node, device and LTE sources. */
    static com.galdenix.wifi.data.isp.repository.IspDetailsDataRepository ispDetailsRepository(ResidentialComponent c) {
      return new com.galdenix.wifi.data.isp.repository.IspDetailsDataRepository(
          c.ispSourceProvider.get(),
          c.ispSpeedCheckSourceProvider.get(),
          c.systemNetworkSourceProvider.get(),
          new f01.NetworkConsumptionDataToDomainMapper(new f01.NetworkConsumptionModelToDomainMapper(), new f01.DeviceNetworkConsumptionDataToDomainMapper()),
          new app.speedcheck.mapping.SpeedCheckDomainMapper(
              new ralsalor.NetworkSpeedResultsMapper(),
              new app.speedcheck.mapping.SpeedCheckStateToDomainMapper(new ralsalor.NetworkSpeedResultsMapper())),
          new app.speedcheck.mapping.IspNameToDomainMapper(),
          new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(c.geoIpSourceProvider.get()),
          c.nodeSourceProvider.get(),
          c.lteRemoteSourceProvider.get(),
          c.deviceSourceProvider.get(),
          c.cloudConfigurationProvider.get());
    }

    /** The ISP usage details' status (outages of the last 24 hours, provider, auto-run speed test) and the auto-run switch (ispSpeedTestConfiguration). */
    static com.galdenix.wifi.data.isp.repository.WifiNetworkIspDetailsDataRepository wifiNetworkIspDetailsRepository(ResidentialComponent c) {
      time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(c.preferenceStoreProvider.get());
      app.speedtest4.NetworkSpeedResultsApiToDataMapper speedResults = new app.speedtest4.NetworkSpeedResultsApiToDataMapper();
      return new com.galdenix.wifi.data.isp.repository.WifiNetworkIspDetailsDataRepository(
          c.ispSourceProvider.get(),
          c.currentLocationSourceProvider.get(),
          new com.galdenix.wifi.data.networkspeed.datasource.remote.NetworkSpeedDataSource(new com.galdenix.source.local.cache.model.Cache<>(),
              c.currentLocationCacheProvider.get(),
              new com.galdenix.common.data.networkspeed.datasource.remote.NetworkSpeedService(c.networkClientProvider.get()),
              c.realTimeChannelClientProvider.get(),
              new app.speedtest4.NetworkSpeedHistoriesApiToDataMapper(new app.speedtest4.NetworkSpeedHistoryMapper(speedResults),
                  new app.speedtest4.NetworkSpeedInformationMapper(speedResults)),
              c.loggerProvider.get()),
          c.featureStateSourceProvider.get(),
          c.cloudConfigurationProvider.get(),
          new app.speedcheck.mapping.IspNameToDomainMapper(),
          new app.speedcheck.mapping.IspStateMapperInputs(),
          new com.galdenix.wifi.data.sollerel.datasource.SolleRelRemoteDataSource(
              new com.galdenix.wifi.data.sollerel.remote.SolleRelService(c.networkClientProvider.get()),
              new app.outage.SolleRelMonthlyStatsApiToDataMapper(new app.outage.SolleRelDurationApiToDataMapper(new time.TimeProvider())),
              new app.outage.SolleRelYearlyStatisticsApiToDataMapper(new app.outage.SolleRelTimeMonthlyApiToDataMapper()),
              new app.outage.SolleRelStatsRequestApiMapper(new app.timezone.TimeZoneOffsetInMinutesProvider(), timeZone)),
          new time.range.CurrentTimeProviderHolder(new app.security.format.DefaultRatingFormatSource()));
    }

    /** The LTE usage details (lteservice dataUsage, speedTests, speedTest, ispOutageInfo, currentState, supported). */
    static com.galdenix.wifi.data.lte.repository.LteDetailsDataRepository lteDetailsRepository(ResidentialComponent c) {
      app.timeperiod.PeriodRangeCalculator periods = new app.timeperiod.PeriodRangeCalculator(new time.TimeProvider(), c.preferenceStoreProvider.get());
      lte.mapper.LteUsagePeriodDomainToDataMapper period = new lte.mapper.LteUsagePeriodDomainToDataMapper();
      lte.mapper.LteSpeedResultDataToDomainMapper speedResult = new lte.mapper.LteSpeedResultDataToDomainMapper();
      return new com.galdenix.wifi.data.lte.repository.LteDetailsDataRepository(
          c.lteRemoteSourceProvider.get(),
          c.lteSpeedCheckSourceProvider.get(),
          new lte.mapper.LteUsageRequestDomainToDataMapper(period, periods),
          new lte.mapper.LteUsageWithDevicesMapper(new lte.mapper.LteDeviceDataUsageMapper()),
          c.deviceRepositoryProvider.get(),
          new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(c.geoIpSourceProvider.get()),
          period,
          new lte.mapper.LteSpeedCheckDataToDomainMapper(speedResult, new lte.mapper.LteSpeedCheckStateDataToDomainMapper(speedResult)),
          new lte.mapper.LteUsageRequestMapper(),
          new lte.mapper.LteLast30DaysUsageMapper(new lte.mapper.LteUsageDurationListMapper(new lte.mapper.LteDataUsageSampleDataToDomainMapper())),
          new lte.mapper.LteMonthlyUsageRequestMapper(),
          new lte.mapper.LteYearlyUsageMapper(new lte.mapper.LteMonthlyUsageDataToDomainMapper()),
          new lte.mapper.LteFeatureAvailabilityMapper(),
          c.coroutineDispatchersProvider.get(),
          c.locationProfileProviderProvider.get());
    }

    /** The outage history (reports/Customers/{id}/locations/{id}/networkoutages/stats), read in the location's time zone. */
    static com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository solleRelRepository(ResidentialComponent c) {
      time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(c.preferenceStoreProvider.get());
      app.outage.LongToLocalizedTimeMapper localizedTime = new app.outage.LongToLocalizedTimeMapper(timeZone);
      app.outage.SolleRelDurationDataToDomainMapper duration = new app.outage.SolleRelDurationDataToDomainMapper(localizedTime);
      app.timezone.EpochMillisConverter epochMillis = new app.timezone.EpochMillisConverter();
      app.security.format.DefaultRatingFormatSource now = new app.security.format.DefaultRatingFormatSource();
      return new com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository(
          new com.galdenix.wifi.data.sollerel.datasource.SolleRelRemoteDataSource(
              new com.galdenix.wifi.data.sollerel.remote.SolleRelService(c.networkClientProvider.get()),
              new app.outage.SolleRelMonthlyStatsApiToDataMapper(new app.outage.SolleRelDurationApiToDataMapper(new time.TimeProvider())),
              new app.outage.SolleRelYearlyStatisticsApiToDataMapper(new app.outage.SolleRelTimeMonthlyApiToDataMapper()),
              new app.outage.SolleRelStatsRequestApiMapper(new app.timezone.TimeZoneOffsetInMinutesProvider(), timeZone)),
          new com.galdenix.wifi.data.sollerel.mapper.SolleRelLast30DaysDataToDomainMapper(timeZone,
              new app.outage.NetworkOutagesToDomainMapper(localizedTime, duration),
              new com.galdenix.wifi.data.sollerel.SolleRelDaySplitter(new app.timezone.PersistedTimeConverter(c.preferenceStoreProvider.get()),
                  epochMillis, app.time.StartOfDayCalculator.INSTANCE, new util.date.EndOfDayDateMapper(), timeZone),
              new app.mapper7.TimeSeriesBuilder<>()),
          new app.outage.SolleRelSummaryToDomainMapper(duration, localizedTime, timeZone, epochMillis),
          new com.galdenix.wifi.data.sollerel.mapper.SolleRelYearlyStatisticsDomainMapper(new app.mapper7.TimeSeriesBuilder<>(), timeZone, epochMillis),
          new time.range.ThirtyDayTimeRangeFactory(now, timeZone),
          new time.range.PreviousMonthTimeRangeFactory(now, timeZone),
          new outagemapper.GroupLast24HourAndMonthsProvider(new app.outage.OutageSummaryCalculator(new time.TimeProvider())));
    }

    static app.usage.presentation.EventsListMapper solleRelEventsListMapper() {
      return new app.usage.presentation.EventsListMapper(new app.usage.presentation.EventRangeToPresentationMapper(), new app.usage.presentation.DurationToEventMapper());
    }

    /** The people notification settings (persons of the location in the cloud, the master switch and each person's setting kept locally). */
    static com.galdenix.residential.data.nofitification.repository.PeopleNotificationSettingsDataRepository peopleNotificationSettingsRepository(ResidentialComponent app) {
      return new com.galdenix.residential.data.nofitification.repository.PeopleNotificationSettingsDataRepository(
          app.personRemoteSourceProvider.get(), app.personSourceProvider.get(),
          new person.notification.PeopleNotificationSettingsRepository(new app.data.repository.InMemoryTypedStore(), app.primitivePreferencesProvider.get()));
    }

    /** The private-Wi-Fi device alerts (the location's random MAC mode, notifications/.../shiftyMacs, and the randomized-MAC flag of the remote configuration). */
    static com.galdenix.residential.data.nofitification.repository.PrivateWifiDeviceNotificationSettingsDataRepository privateWifiDeviceNotificationSettingsRepository(ResidentialComponent app) {
      return new com.galdenix.residential.data.nofitification.repository.PrivateWifiDeviceNotificationSettingsDataRepository(
          new com.galdenix.wifi.data.randommac.RandomMacAddressDataSource(
              new com.galdenix.wifi.data.randommac.remote.RandomMacAddressService(app.networkClientProvider.get()),
              new app.automode.mapper.AutoSelectionMapper(), new app.automode.mapper.UpdateRequestDataToApiMapper()),
          app.cloudConfigurationProvider.get());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      ResidentialComponent app = singletonComponent;
      switch (id) {
        case 9:
          return (T) new ResetPasswordViewModel(
              new ResetPasswordUseCaseImpl(app.authenticationSupportRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new AuthenticationExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 16:
          return (T) new UserRatingViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2581:
          // Adding pods' contact support sheet: the location's support methods.
          return (T) new com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.addnodes.mapping.StatePresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1666:
          // The home's install-new-pod prompt: home, or on to adding pods.
          return (T) new com.galdenix.residential.presentation.cyberix.CybeRixViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 19:
          return (T) new com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 20:
          return (T) new com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 8:
          return (T) new com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel(
              new LoginWithEmailAndPasswordUseCaseImpl(app.loginAuthenticationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 21:
          return (T) new com.galdenix.authentication.presentation.resetpassword.ResetPasswordConfirmationViewModel(
              new ResetPasswordUseCaseImpl(app.authenticationSupportRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 22:
          return (T) new com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyWebViewViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 23:
          return (T) new com.galdenix.residential.presentation.settings.SupportSettingsViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.settings3.ActiveFeatureMapper(),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 24:
          return (T) new com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.settings3.SettingsMapper(),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25:
          return (T) new com.galdenix.residential.presentation.account.AccountViewModel(
              new GetAccountUrlUseCaseImpl(app.accountManagementRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.account.presentation.AccountManagementStateMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 26:
          return (T) new com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              new VerifyMagicLinkTokenUseCaseImpl(app.sessionClearerProvider.get(), app.coroutineDispatchersProvider.get()),
              new SignInWithMagicLinkUseCaseImpl(app.sessionClearerProvider.get(), app.coroutineDispatchersProvider.get()));
        case 0:
          return (T) new LaunchViewModel(
              new GetStartupPartnerBrandingUseCaseImpl(app.partnerBrandingStateProvider.get(), app.coroutineDispatchersProvider.get()),
              new InitializeResidentialApplicationUseCaseImpl(
                  app.locationOnboardingStateResolverProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.partnerBrandingStateProvider.get(),
                  new LocationStartupMapper(),
                  app.coroutineDispatchersProvider.get()),
              new GetAuthenticationMethodsUseCaseImpl(app.sessionFetcherProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetIsBrateLorSetupEnabledUseCaseImpl(app.brateLorAuthenticationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetAccountRegistrationMethodUseCaseImpl(app.coroutineDispatchersProvider.get(), app.accountRegistrationMethodRepositoryProvider.get()),
              new RegistrationResultMapper(),
              new GatewayUnclaimedToPresentationDestinationMapper(),
              new BooleanFlagMapper(),
              new DurationStateMapper(),
              new FennoRexMapper(),
              app.traceLoggerProvider.get(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 5:
          return (T) new HomeLogoViewModel(
              new GetPartnerRemoteLogoUseCaseImpl(app.partnerBrandingLogoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6:
          return (T) new RetailToBusinessMigrationViewModel(
              new GetRetailToBusinessMigrationUseCaseImpl(app.retailToBusinessMigrationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new RetailToBusinessMigrationInformationPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1:
          return (T) new com.galdenix.residential.presentation.main.MainViewModel(
              app.analyticsReporterProvider.get(),
              new com.galdenix.wifi.domain.initialization.repository.SendAppSessionEventUseCaseImpl(app.appSessionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              signOutUseCase(app),
              new com.galdenix.wifi.domain.featureaccess.usecase.GetFeatureAccessPointsUseCaseImpl(app.featureAccessPointsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper.FeatureAccessPointCapabilityToBottomNavigationCapabilityMapper(),
              new com.galdenix.common.domain.channel.usecase.GetErrorChannelEventsUseCaseImpl(app.errorChannelEventsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.inappreview.usecase.SaveUserFacingErrorTimeUseCaseImpl(app.saveUserFacingErrorTimeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2:
          return (T) new com.galdenix.residential.presentation.main.DeeplinkViewModel(new com.galdenix.residential.domain.GetApplicationStateUseCaseImpl(app.locationStartupResolverProvider.get(), app.coroutineDispatchersProvider.get()), new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()), new com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCaseImpl(new app.cloudconfig5.CloudStateProvider(app.cloudConfigurationProvider.get()), app.coroutineDispatchersProvider.get()), new com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCaseImpl(app.buyNodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()), new com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCaseImpl(app.sessionFetcherProvider.get(), app.coroutineDispatchersProvider.get()), app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 3:
          return (T) new com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel(new com.galdenix.wifi.domain.node.usecase.GetNetworkConnectivityStateUseCaseImpl(app.nodeRepositoryProvider.get(), app.userPreferencesRepositoryProvider.get(), app.coroutineDispatchersProvider.get()), new com.galdenix.wifi.domain.node.usecase.UpdateNetworkConnectivityNotificationDismissedStateUseCaseImpl(app.userPreferencesRepositoryProvider.get(), app.coroutineDispatchersProvider.get()), new app.node.mapper.ContactUsMethodMapper(), new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()), app.useCaseExecutorProvider.get(), app.legacyLoggerProvider.get(), new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 7:
          return (T) new com.galdenix.authentication.presentation.signin.SignInViewModel(
              new com.galdenix.authentication.domain.usecase.GetIsAutoSignInSupportedUseCaseImpl(app.authRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCaseImpl(new com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator(
                  app.customerRepositoryProvider.get(),
                  app.authRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.invalidLocationProfileLinkRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new SendMagicLinkForSignInUseCaseImpl(new MagicLinkForSignInEmailSender(
                  app.authenticationSupportRepositoryProvider.get(), app.customerRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new mapper3.AuthenticationExceptionMapper(
                  new mapper3.InvalidCredentialsExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
                  new DomainExceptionToPresentationExceptionMapper()),
              new GetAuthenticationMethodsUseCaseImpl(app.sessionFetcherProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper3.LoginRegionCollectionMapper(new mapper3.InternetAccountTypeToLoginAccountTypeMapper()),
              new mapper3.AccountTypeRegionMapper(new mapper3.LoginRegionToInternetAccountTypeMapper(),
                  new mapper3.LoginRegionToWirelessAccountTypeMapper(), new mapper3.LoginRegionToBusinessAccountTypeMapper()),
              new mapper3.LoginRegionsProvider(),
              new mapper3.InvalidCredentialsExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              new com.galdenix.authentication.domain.support.usecase.GetPasswordResetMethodUseCaseImpl(app.coroutineDispatchersProvider.get(), app.passwordResetMethodRepositoryProvider.get()),
              new mapper3.PasswordResetMethodMapper(),
              signOutUseCase(app),
              app.logRecorderProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 41:
          return (T) new com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel(
              new com.galdenix.wifi.domain.location.usecase.GetLocationsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.locationSetupRepositoryProvider.get()),
              new com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCaseImpl(app.locationRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(), app.authenticationTokenRepositoryProvider.get(), app.locationOnboardingStateResolverProvider.get(),
                  app.appSessionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              signOutUseCase(app),
              new app.location.mapping.LocationDomainToPresentationMapper(new app.location.mapping.LocationTypeDomainToPresentationMapper()),
              new app.location.mapping.LocationPresentationToDomainMapper(new app.location.mapping.LocationTypePresentationToDomainMapper()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.logRecorderProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 40:
          return (T) new com.galdenix.authentication.presentation.signin.viewmodel.EmailEntryAuthenticationViewModel(
              new com.galdenix.authentication.domain.usecase.GetAuthenticationTypeUseCaseImpl(
                  new com.galdenix.authentication.data.repository.GetAuthenticationTypeDataRepository(
                      new com.galdenix.authentication.datasource.datasource.AuthenticationTypeDataSource(
                          new com.galdenix.authentication.datasource.service.LoginOptionsService(app.networkClientProvider.get(), "global-auth.global.service.example"),
                          new app.authentication.LoginTypesMapper(new app.authentication.LegacyLoginTypeMapper())),
                      new app.data.mapper.LegacyAuthenticationMethodToDomainMapper(new app.data.mapper.LoginTypeToDomainMapper())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.LoginWithGlobalAuthUseCaseImpl(
                  (com.galdenix.authentication.data.repository.LoginAuthenticationDataRepository) app.loginAuthenticationRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new mapper3.AccountDetailsMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 4:
          // The billing use cases share the application's payment manager, which observes the activity.
          return (T) new com.galdenix.residential.presentation.membership.MembershipRenewalViewModel(
              new com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCaseImpl(
                  new subscription.SubscriptionRepositoryAdapter(app.subscriptionRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCaseImpl(app.renewMembershipLinkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCaseImpl(app.subscriptionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCaseImpl(app.paymentManagerProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCaseImpl(app.coroutineDispatchersProvider.get(), app.paymentManagerProvider.get()),
              new com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCaseImpl(app.coroutineDispatchersProvider.get(), app.paymentManagerProvider.get()),
              new com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper(),
              new com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper(),
              new com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new com.galdenix.inappbilling.repository.PurchaseAcknowledgeDataRepository(app.subscriptionRepositoryProvider.get(), app.paymentManagerProvider.get())),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 27:
          return (T) new com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel(
              new GetLatestNetworkSpeedTestStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.latestNetworkSpeedTestStateRepositoryProvider.get()),
              new speedcheck.presentation.ConnectionSpeedCheckStateMapper(new lte.usage.SpeedCheckStateMapper(),
                  new speedcheck.IspSpeedCheckStateDomainToPresentationMapper(), new presentation.mapper.IspNameDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 28:
          return (T) new com.galdenix.authentication.presentation.signin.VerifyEmailPasswordlessLoginViewModel(
              new VerifyPasswordlessTokenUseCaseImpl(new PasswordlessTokenVerifier(
                  app.authenticationSupportRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.customerRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.legacyLoggerProvider.get()), app.coroutineDispatchersProvider.get()),
              new SendMagicLinkForSignInUseCaseImpl(new MagicLinkForSignInEmailSender(
                  app.authenticationSupportRepositoryProvider.get(), app.customerRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 42: {
          // One owner mapper for the owner list and the device count.
          device.presentation.HouseholdOwnerMapper householdOwnerMapper = new device.presentation.HouseholdOwnerMapper(
              new device.presentation.PersonDomainToPresentationMapper(
                  new device.presentation.DefaultProvider(),
                  new device.presentation.DeviceDetailsMapper(
                      new device.presentation.DeviceStatusMapper(new device.presentation.DeviceFreezeStateMapper()),
                      new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper()))),
                  new device.presentation.ToggleStateMapper(),
                  new person.device.presentation.ProfileAvatarMapper()),
              new device.presentation.FenviZoMapper(new device.presentation.DeviceDomainMapper(
                  new device.presentation.DeviceStatusMapper(new device.presentation.DeviceFreezeStateMapper()),
                  new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())))));
          return (T) new com.galdenix.residential.presentation.people.PeopleViewModel(
              new com.galdenix.residential.domain.velmerel.usecase.GetVelmeRelUseCaseImpl(app.velmeRelRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              householdOwnerMapper,
              new device.presentation.DeviceOwnerMapper(),
              new device.presentation.DeviceCountMapper(householdOwnerMapper),
              new time.TimeProvider(),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 43:
          // Switch, rename, delete a location.
          return (T) new com.galdenix.residential.presentation.location.LocationsViewModel(
              new com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCaseImpl(app.subscriptionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.account.usecase.GetAccountLocationsSettingsUseCaseImpl(
                  new com.galdenix.residential.data.account.repository.AccountLocationsSettingsDataRepository(
                      app.locationSourceProvider.get(),
                      app.subscriptionRemoteSourceProvider.get(),
                      app.currentLocationSourceProvider.get(),
                      new app.mapping9.MultipleLocationDetailsMapper(
                          new app.mapping9.LocationSubscriptionMapper(new subscription.mapping.MembershipStatusDataMapper())),
                      app.cloudConfigurationProvider.get(),
                      app.coroutineDispatchersProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCaseImpl(app.renewMembershipLinkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.settings.location.usecase.RenameLocationUseCaseImpl(app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.location.DeleteLocationUseCaseImpl(
                  new com.galdenix.residential.data.location.repository.DeleteLocationDataRepository(app.locationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.location.usecase.SetCurrentLocationUseCaseImpl(app.locationRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(), app.authenticationTokenRepositoryProvider.get(), app.locationOnboardingStateResolverProvider.get(),
                  app.appSessionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new locationmapping.LocationsDomainToPresentationMapper(
                  new com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper()),
              new gatewaymapper.GatewayUnclaimedToPresentationDestinationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1520:
          // Naming and creating a new home.
          return (T) new com.galdenix.residential.presentation.setuplocationname.SetupLocationNameViewModel(
              new com.galdenix.wifi.domain.location.usecase.CreateLocationUseCaseImpl(app.locationRepositoryProvider.get(), app.locationStartupResolverProvider.get(),
                  app.appSessionRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 44:
return (T) new com.galdenix.wifi.presentation.node.NodeDetailsViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.nodeDetailsRepositoryProvider.get()),
              new app.node.mapper.NodeDetailsMapper(
                  new app.node.mapper.DeviceDetailsMapper(
                      new app.node.mapper.DeviceConnectionStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
                      new app.node.mapper.DeviceTimeoutStateMapper(new app.node.mapper.TemplateTypeMapper(), new time.TimeProvider())),
                  new app.model.DeviceFrequencyBandMapper(new app.model.FrequencyBandMapper()),
                  new app.node.mapper.ConnectionStrengthMapper(),
                  new app.node.mapper.NodeAssociationMapper(),
                  new app.node.mapper.EthernetPortModeAlternateMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 45:
// PUT nodes/{nodeId} to rename, PUT nodes/{nodeId}/ledMode to blink
          return (T) new com.galdenix.wifi.presentation.node.RenameNodeViewModel(
              new com.galdenix.wifi.domain.node.usecase.RenameNodeUseCaseImpl(app.nodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.nodeDetailsRepositoryProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.UpdateNodeBlinkingUseCaseImpl(app.nodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 46:
return (T) new com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel(
              new com.galdenix.wifi.domain.node.usecase.GetNodeDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.nodeDetailsRepositoryProvider.get()),
              new app.node.mapper.NodeModelTypeMapper(new app.node.mapper.NodeModelTypeMapper2()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 47:
// DELETE nodes/{nodeId}, PUT nodes/{nodeId}/ethernetLan
          return (T) new com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel(
              new com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCaseImpl(app.modifyNodesCapabilitiesRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.DeleteNodeUseCaseImpl(app.coroutineDispatchersProvider.get(), app.nodeRepositoryProvider.get()),
              new resolver.NodeActionItemTypesResolver(),
              new com.galdenix.wifi.domain.node.usecase.UpdateNodeEthernetPortStateUseCaseImpl(app.nodeEthernetPortStateRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.node.mapper.EthernetPortModeMapper(),
              new app.node.mapper.NodeEthernetPortModeMapper(new app.node.mapper.EthernetPortModePresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 48:
return (T) new com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewModel(
              new com.galdenix.residential.domain.connecteddevices.usecase.GetConnectedDevicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.connectedDevicesRepositoryProvider.get()),
              new app.mappers2.DeviceListStateMapper(),
              new app.mappers2.DeviceUiMapper(
                  new app.mappers2.TimeoutStateMapper(new app.mappers2.DeviceTimeoutTemplateMapper()),
                  new app.mappers2.DevicesConnectionMediumMapper(),
                  new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper()))),
              new com.galdenix.wifi.domain.valvador.usecase.SetIsValvaDorFirstTimeExperienceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.valvaDorRepositoryProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 49:
return (T) new com.galdenix.residential.presentation.home.HomeViewModel(
              new com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCaseImpl(app.networkRecommendationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.home.usecase.GetHomeDashboardInformationUseCaseImpl(app.homeDashboardRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCaseImpl(app.deviceTypeCatalogRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.password.usecase.CreatePasswordInvitationUseCaseImpl(app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.inappreview.usecase.SubmitUserReviewUseCaseImpl(app.submitInAppReviewRequestRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.inappreview.usecase.SubmitUserRatingUseCaseImpl(app.submitUserRatingRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new recommendationmapper.NetworkRecommendationPresentationMapper(),
              new security.mapping.DashboardStateMapper(),
              new security.mapping.SecuritySettingsMapper(),
              new security.mapping.ContentAccessStateMapper(),
              app.traceLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 50:
return (T) new com.galdenix.residential.presentation.settings.NodeSettingsViewModel(
              new com.galdenix.residential.domain.settings.usecase.GetNodesInformationUseCaseImpl(app.nodesInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.settings3.NodeSettingsMapper(new app.settings3.NodeSettingsNodeMapper(new app.node.mapper.NodeModelTypeMapper2())),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 51:
return (T) new com.galdenix.residential.presentation.settings.FeaturesSettingsViewModel(
              new com.galdenix.residential.domain.settings.usecase.GetSettingsCapableFeaturesUseCaseImpl(
                  new com.galdenix.residential.data.settings.repository.SettingsCapableFeaturesDataRepository(
                      app.featureStateSourceProvider.get(), new app.feature.mapping.SettingsCapableFeaturesMapper()),
                  app.coroutineDispatchersProvider.get()),
              new app.settings3.EnabledFeaturesMapper(),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 52:
return (T) new com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.person.usecase.GetPersonAtLocationUseCaseImpl(
                  app.personRepositoryProvider.get(), app.deviceRepositoryProvider.get(),
                  new personmapper.PersonToPersonAtLocationMapper(),
                  new personmapper.PersonsAtLocationToPersonsAtLocationStateMapper(),
                  app.coroutineDispatchersProvider.get()),
              new app.person2.PersonToProfileAvatarPresentationMapper(new person.device.presentation.ProfileAvatarMapper()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 53:
return (T) new com.galdenix.residential.presentation.people.CreatePersonViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetUnInvitedPeopleUseCaseImpl(app.unInvitedPersonRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 54:
return (T) new com.galdenix.residential.presentation.settings.MoreSettingsViewModel(
              new com.galdenix.wifi.domain.subscription.usecase.GetIsSubscriptionEnabledUseCaseImpl(app.subscriptionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.GetNetworkRecommendationUseCaseImpl(app.networkRecommendationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.settings.usecase.GetResidentialCurrentLocationInformationUseCaseImpl(app.currentLocationInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.settings.usecase.GetTimeoutSettingsInformationUseCaseImpl(app.coroutineDispatchersProvider.get(), app.locationTimeoutRepositoryProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              signOutUseCase(app),
              new com.galdenix.wifi.domain.valvador.usecase.ValvaDorCatalogUseCaseImpl(app.deviceTypeCatalogRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetAccountUrlUseCaseImpl(app.accountManagementRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new recommendationmapper.NetworkRecommendationPresentationMapper(),
              new app.settings3.FeatureSettingsActionToDestinationMapper(),
              new app.account.presentation.AccountManagementStateMapper(),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 55:
return (T) new com.galdenix.networktraffic.priority.presentation.summary.CaldaNorSummaryViewModel(
              app.useCaseExecutorProvider.get(),
              new mapper2.CategoryTypePresentationMapper(new mapper2.PriorityTypeMapper()),
              new com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.GetCurrentMidaNoStateStateUseCaseImpl(app.currentMidaNoStateRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCaseImpl(app.updateNetworkPriorityRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCaseImpl(app.cancelCurrentPriorityRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCaseImpl(app.midaNoEnablementStateRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.AcknowledgeMidaNoUseCaseImpl(app.acknowledgeNetworkPriorityRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 56:
return (T) new com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.IgnoreSuggestFeedbackUseCaseImpl(
                  new feedbackrepository.UserFeedbackPreferenceRepository(app.userPreferenceSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 57:
return (T) new com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.IgnoreSuggestFeedbackUseCaseImpl(
                  new feedbackrepository.UserFeedbackPreferenceRepository(app.userPreferenceSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 58:
return (T) new com.galdenix.residential.presentation.settings.adapt.AdaptBrabeTecSettingsViewModel(
              new com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCaseImpl(app.wifiPasswordRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.password.usecase.CreatePasswordInvitationUseCaseImpl(app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.WifiDashboardPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get());
        case 59:
return (T) new com.galdenix.residential.presentation.home.PersonalizeHomeViewModel(
              new com.galdenix.residential.domain.home.usecase.GetHomeLayoutUserPreferenceUseCaseImpl(
                  app.homeDashboardRepositoryProvider.get(), app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.home.usecase.SaveHomeLayoutUserPreferenceUseCaseImpl(
                  app.homeDashboardRepositoryProvider.get(), app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new security.mapping.SecurityItemMapper(),
              new security.mapping.SecurityItemDomainMapper(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 60:
return (T) new com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel(
              new com.galdenix.residential.domain.home.networkcontrol.GetNetworkControlHomeSectionInformationUseCaseImpl(
                  new com.galdenix.residential.data.home.repository.NetworkControlHomeSectionInformationDataRepository(
                      app.featureStateSourceProvider.get(), app.deviceSourceProvider.get(), new app.support2.FeedbackModeMapper()),
                  app.coroutineDispatchersProvider.get()),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 61:
return (T) new com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel(
              new com.galdenix.wifi.domain.timeout.usecase.GetZoneTimeoutStateUseCaseImpl(app.locationTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.StartZoneTimeoutUseCaseImpl(app.locationTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.ClearZoneTimeoutUseCaseImpl(app.locationTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.ModifyZoneTimeoutUseCaseImpl(app.locationTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.presentation.timeout.card.TimeoutCardStateMapper(new app.presentation.timeout.EmployeeTimeoutPresentationMapper()),
              new DomainExceptionToPresentationExceptionMapper(),
              new networkaccess.mapping.NetworkAccessModeMapper(),
              new com.galdenix.wifi.domain.timeout.usecase.SetIsTimeoutFirstTimeExperienceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.locationTimeoutRepositoryProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.GetIsTimeoutFirstTimeExperienceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.locationTimeoutRepositoryProvider.get()),
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 62:
return (T) new com.galdenix.residential.presentation.home.SenseHomeViewModel(
              new com.galdenix.residential.domain.home.usecase.GetSenseHomeSectionInformationUseCaseImpl(
                  new com.galdenix.residential.data.home.repository.SenseHomeSectionInformationDataRepository(
                      app.cloudConfigurationProvider.get(), app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 63:
return (T) new com.galdenix.residential.presentation.adapt.tabcontainer.NetworkUsageSummaryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetAvailableInternetServicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.internetUsageSummaryRepositoryProvider.get()),
              new app.network.mapping.IspNameMapper(new presentation.mapper.IspNameDomainToPresentationMapper()),
              app.traceLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get());
        case 64:
return (T) new com.galdenix.wifi.presentation.isp.SolmeLioUsageSummaryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetIspUsageSummaryUseCaseImpl(app.coroutineDispatchersProvider.get(), app.internetUsageSummaryRepositoryProvider.get()),
              new com.galdenix.wifi.domain.home.usecase.StartNetworkSpeedTestUseCaseImpl(app.networkSpeedRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new presentation.mapper.IspDetailsDomainToPresentationMapper(
                  new presentation.mapper.IspDeviceUsageDomainToPresentationMapper(),
                  new presentation.mapper.NetworkSpeedResultsDomainToPresentationMapper(),
                  new presentation.mapper.NetworkConsumptionDomainToPresentationMapper(),
                  new speedcheck.IspSpeedCheckStateDomainToPresentationMapper(),
                  new presentation.mapper.IspNameDomainToPresentationMapper(),
                  new presentation.mapper.AccessModeDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 65:
return (T) new com.galdenix.wifi.presentation.cellular.LteNetworkUsageSummaryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteUsageSummaryUseCaseImpl(app.coroutineDispatchersProvider.get(), app.internetUsageSummaryRepositoryProvider.get()),
              new app.lte.presentation.LteDeviceStateMapper(new app.lte.presentation.LteDeviceUsageMapper(), new app.lte.presentation.LteStatusMapper()),
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 66:
return (T) new com.galdenix.residential.presentation.adapt.NodesSummaryViewModel(
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.GetNodesSummaryUseCaseImpl(app.nodesSummaryRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.network.mapping.GatewayPresentationModelMapper(
                  new app.network.mapping.GatewayMapper(new app.network.mapping.LteGatewayStateMapper(), new app.network.mapping.PeopleCapabilityMapper()),
                  new app.network.mapping.NodesMapper(new app.network.mapping.NodeTypeMapper(), new app.network.mapping.ConnectionStrengthMapper())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 67:
return (T) new com.galdenix.residential.presentation.home.GuardHomeViewModel(
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetTorreNixSummaryUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.TorreNixSummaryDataRepository(
                      app.personRepositoryProvider.get(), app.torreNixSummarySourceProvider.get(),
                      new torrenix.mapper2.PersonSecurityEventsMapper(), new torrenix.mapper2.GroupedSecurityEventsDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.mironex.domain.GetIsMiroNexEnabledUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new statemapping2.DeviceStateMapper(),
              app.traceLoggerProvider.get(),
              new jalrolio.mapping.MiroNexExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 68:
return (T) new com.galdenix.mironex.presentation.statecard.MiroNexStateCardViewModel(
              new com.galdenix.mironex.domain.EnableDataTrafficControllerUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.mironex.domain.GetVpnStateSettingUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.mironex.domain.GetProtectionStateUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new jalrolio.mapping.ProtectionStateMapper(),
              new com.galdenix.mironex.domain.ManuallyRegisterDataTrafficClientUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new jalrolio.mapping.MiroNexExceptionMapper(new DomainExceptionToPresentationExceptionMapper()));
        case 69:
return (T) new com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel(
              new selector.LanmeRixItemPresentationMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 70:
return (T) new com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.GetSavedFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 71:
return (T) new com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.GetSavedFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 72:
return (T) new com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 73:
return (T) new com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel(
              new com.galdenix.residential.domain.feedback.usecase.GetCurrentUserEmailUseCaseImpl(
                  app.currentUserEmailRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.feedback.usecase.SaveUserFeedbackUseCaseImpl(
                  app.userFeedbackDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 74:
return (T) new com.galdenix.common.webview.WebViewViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 75:
return (T) new com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 27211:
          // A device's icon and type (UpdateDeviceDetailsFragment): GET devices/{mac}, PATCH devices/{mac}/customType.
          return (T) new com.galdenix.wifi.presentation.devicedetails.UpdateDeviceDetailsViewModel(
              new com.galdenix.wifi.domain.valvador.usecase.GetValvaDorForDeviceUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.roomSourceProvider.get(), app.cloudConfigurationProvider.get()),
                  app.valvaDorRepositoryProvider.get(), app.deviceRepositoryProvider.get(), new typingmapper.DeviceTypeToCatalogRequestMapper()),
              new com.galdenix.wifi.domain.valvador.usecase.UpdateDeviceDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.valvaDorRepositoryProvider.get()),
              new device.presentation.mapper.ItemPresentationMapper(),
              new device.presentation.mapper.RoomAssignmentUpdater(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 76:
// GET devices/{mac} for the current name, PUT devices/{mac} to rename
          return (T) new com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl(app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.RenameDeviceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 77:
// Devices waiting for approval; approve / block one or all (networkAccess/networks/{networkId}/approved, networkAccess/blocked)
          return (T) new com.galdenix.residential.presentation.connectionrequests.viewmodel.ConnectionRequestDeviceListViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetPredefinedGroupDevicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              new com.galdenix.wifi.domain.networkaccess.usecase.ApproveDevicesUseCaseImpl(app.networkAccessRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkaccess.blockdevices.BlockDevicesUseCaseImpl(app.networkAccessRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper.ConnectionRequestDevicesDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get());
        case 78:
// Blocked devices; unblock (approve) one or all
          return (T) new com.galdenix.residential.presentation.dorvavel.viewmodel.DorvaVelListViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetAllPredefinedGroupDevicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              new com.galdenix.wifi.domain.networkaccess.usecase.ApproveDevicesUseCaseImpl(app.networkAccessRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapping.ui.SelsaDexDomainToUiMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get());
        case 79:
// Quarantined devices list
          return (T) new com.galdenix.residential.presentation.devicelist.viewmodel.QuarantinedDevicesListViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetAllPredefinedGroupDevicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              new app.mappers2.DeviceDetailsMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get());
        case 80:
// GET nodes/{nodeId} combined with persons, networkAccess, freeze schedules
          return (T) new com.galdenix.residential.presentation.connecteddevices.NodeConnectedDevicesViewModel(
              new com.galdenix.wifi.domain.node.usecase.GetNodeConnectedDevicesUseCaseImpl(app.coroutineDispatchersProvider.get(), app.nodeConnectedDevicesRepositoryProvider.get()),
              new app.node.mapper.DeviceDetailsMapper(
                  new app.node.mapper.DeviceConnectionStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
                  new app.node.mapper.DeviceTimeoutStateMapper(new app.node.mapper.TemplateTypeMapper(), new time.TimeProvider())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 81:
return (T) new com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel(
    signOutUseCase(app),
    new com.galdenix.onboarding.domain.selectnodeprovider.usecase.GetNodeSetUpProviderGuideLinkUseCaseImpl(
        new com.galdenix.onboarding.data.repository.NodeSetUpProviderGuideLinkDataRepository(app.cloudConfigurationProvider.get()),
        app.coroutineDispatchersProvider.get()),
    new com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCaseImpl(
        new com.galdenix.onboarding.data.repository.NodeTypeSelectionDataRepository(app.primitivePreferencesProvider.get()),
        app.coroutineDispatchersProvider.get()),
    new com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCaseImpl(
        new com.galdenix.onboarding.data.repository.NodeSetupCapabilityDataRepository(app.cloudConfigurationProvider.get()),
        app.coroutineDispatchersProvider.get()),
    new nodetype.mapper.NodeTypeMapper(),
    app.useCaseExecutorProvider.get(),
    app.loggerProvider.get(),
    new DomainExceptionToPresentationExceptionMapper());
        case 82:
return (T) new com.galdenix.residential.presentation.approvedlist.ApproveIpAddressViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 83:
// GET devices/{mac}; POST devices/{mac}/securityPolicy/anomaly/websites/whitelist to unquarantine
          return (T) new com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel(
              new com.galdenix.wifi.domain.devicegroup.usecase.UnquarantineDeviceUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.common.data.torrenix.repository.QuarantineDeviceDataRepository(
                      new app.torrenix.quarantine.QuarantineDeviceRemoteDataSource(
                          new com.galdenix.common.data.torrenix.remote.QuarantineDeviceService(app.networkClientProvider.get()),
                          new app.quarantine2.QuarantineDeviceRequestDataToApiMapper(new app.quarantine2.QuarantineDeviceReasonDataToApiMapper())),
                      app.deviceSourceProvider.get(),
                      new app.quarantine2.QuarantineRequestDomainToDataMapper(new app.quarantine2.QuarantineReasonDomainToDataMapper())),
                  app.deviceRepositoryProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl(app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new DomainExceptionToPresentationExceptionMapper(),
              new app.devices2.DeviceDomainToPresentationMapper(
                  new app.quarantine3.QuarantineResponseToPresentationMapper(new app.quarantine3.QuarantineDeviceToPresentationMapper())),
              new app.devices2.DeviceStateUiMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 84:
// PUT nodes/{nodeId} with the picked name; suggestions from the suggested_nodes_name array
          return (T) new com.galdenix.residential.presentation.locateandnamenode.NameNodeViewModel(
              new com.galdenix.wifi.domain.node.usecase.RenameNodeUseCaseImpl(app.nodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.quavedor.SuggestedNodeNamesProvider(app.resourcesProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 85:
return (T) new com.galdenix.residential.presentation.personprofile.PersonInfoCardViewModel(
              new com.galdenix.residential.domain.velmerel.usecase.GetVelmeRelUseCaseImpl(app.velmeRelRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 86:
return (T) new com.galdenix.residential.presentation.approvedlist.ApprovedWebsitesViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 87:
return (T) new com.galdenix.residential.presentation.newpersoninfo.InvitePersonalInfoViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.ProfilePictureDataRepository(
                      new com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider(app.context())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCaseImpl(app.newPersonRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapping.person2.PersonAssignmentMapper(),
              new app.mapping.person2.PersonPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 88:
return (T) new com.galdenix.residential.presentation.people.InvitePersonViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetUnInvitedPeopleUseCaseImpl(app.unInvitedPersonRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new device.presentation.UnInvitedPersonDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 89:
return (T) new com.galdenix.residential.presentation.meldaro.daltevia.DalteViaViewModel(
              new com.galdenix.motion.domain.usecase.GetDorviRenUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new motiondevicesmapper.DalteViaMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 90:
return (T) new com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel(
    signOutUseCase(app),
    new com.galdenix.wifi.domain.session.usecase.NodeSetupCapabilityUseCaseImpl(
        new com.galdenix.onboarding.data.repository.NodeSetupCapabilityDataRepository(app.cloudConfigurationProvider.get()),
        app.coroutineDispatchersProvider.get()),
    new com.galdenix.onboarding.domain.nodetypeselection.usecase.SaveUserSelectedNodeTypeUseCaseImpl(
        new com.galdenix.onboarding.data.repository.NodeTypeSelectionDataRepository(app.primitivePreferencesProvider.get()),
        app.coroutineDispatchersProvider.get()),
    new app.onboarding.mapping2.StateToSelectedNodeTypeMapper(),
    new app.onboarding.mapping2.SelectedNodeTypeToStateMapper(),
    app.useCaseExecutorProvider.get(),
    new DomainExceptionToPresentationExceptionMapper());
        case 91:
return (T) new com.galdenix.residential.presentation.membership.RenewMembershipViewModel(
              new com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.renewMembershipLinkRepositoryProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(
                  app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1851:
          // The work network's set-up screen (its cards, cancel, and the step to the employee e-mail).
          return (T) new com.galdenix.flex.presentation.setup.SetupFlexViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1860:
          // The notification settings screen (whether people notifications are set; the randomized-MAC link state).
          return (T) new com.galdenix.residential.presentation.notification.NotificationSettingsViewModel(
              new com.galdenix.residential.domain.notification.usecase.GetNotificationSettingsUseCaseImpl(
                  new app.cloudconfig5.CloudStateProvider(app.cloudConfigurationProvider.get()),
                  peopleNotificationSettingsRepository(app),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1862:
          // The private-Wi-Fi device alerts card (shown while randomized MACs are on; its switch sets the random MAC mode).
          return (T) new com.galdenix.residential.presentation.notification.PrivateWifiDeviceNotificationViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCaseImpl(
                  new app.cloudconfig5.CloudStateProvider(app.cloudConfigurationProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.notification.usecase.GetPrivateWifiDeviceNotificationSettingsUseCaseImpl(
                  privateWifiDeviceNotificationSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.notification.usecase.UpdatePrivateWifiDeviceNotificationSettingsUseCaseImpl(
                  privateWifiDeviceNotificationSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1861:
          // The people notification card (master switch and each person's home/away notification, persons/{id}).
          return (T) new com.galdenix.residential.presentation.notification.PeopleNotificationSettingsViewModel(
              new com.galdenix.residential.domain.notification.usecase.GetPeopleNotificationSettingsUseCaseImpl(
                  peopleNotificationSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.notification.usecase.UpdatePeopleNotificationSettingsUseCaseImpl(
                  peopleNotificationSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              new app.notifications.presentation.DorneNixSettingsListMapper(
                  new app.notifications.presentation.DorneNixSettingsItemMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1850:
// The work network's on/off card (policy of the location, TalbeNexStateService).
          return (T) new com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexStateViewModel(
              new com.galdenix.residential.domain.flex.networkstate.usecase.GetTalbeNexStateUseCaseImpl(
                  new com.galdenix.residential.data.flex.networkstate.repository.TalbeNexStateDataRepository(
                      new com.galdenix.wifi.data.flex.datasource.TalbeNexStateDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexStateService(app.networkClientProvider.get())),
                      new app.mapping5.IsSuccessMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.flex.networkstate.usecase.UpdateTalbeNexStateUseCaseImpl(
                  new com.galdenix.residential.data.flex.networkstate.repository.TalbeNexStateDataRepository(
                      new com.galdenix.wifi.data.flex.datasource.TalbeNexStateDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexStateService(app.networkClientProvider.get())),
                      new app.mapping5.IsSuccessMapper()),
                  app.coroutineDispatchersProvider.get()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 92:
// Work-network settings; holds no use case (NotLoading), both bar buttons navigate back
          return (T) new com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel(
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 93:
return (T) new com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCaseImpl(
                  new com.galdenix.wifi.data.advancedsettings.repository.NetworkConfigurationDataRepository(
                      new datasource.IpSubnetSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      new datasource.IpReservationsRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get())),
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                          new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                      new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
                      new app.converters.DnsAndUpnpDataToDomainModelMapper(
                          new app.converters.BelroNorDataToDomainModelMapper(), new app.converters.UpnpDataToDomainModelMapper())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.ToggleUPnPConfigurationUseCaseImpl(
                  new network.configuration.UpnpConfigurationRepository(
                      new com.galdenix.common.data.advancedsettings.datasource.UpnpConfigurationRemoteService(app.networkClientProvider.get()),
                      new app.converters.BooleanConverter()),
                  app.coroutineDispatchersProvider.get()),
              new network.mapping.NetworkSettingsMapper(
                  new network.mapping.NetworkModeMapper(),
                  new app.sort.BrareViaSorter(),
                  new wifi.portforwarding.mapping.BrareViaDomainToPresentationModelMapper()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 94:
return (T) new com.galdenix.residential.presentation.newpersoninfo.PersonalInfoViewModel(
              new com.galdenix.residential.domain.person.usecase.GetPersonInfoUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.PersonInfoDataRepository(
                      new com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider(app.context()),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonInfoUseCaseImpl(app.newPersonRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCaseImpl(
                  app.newPersonRepositoryProvider.get(),
                  app.newPersonRepositoryProvider.get(),
                  app.personRepositoryProvider.get(),
                  new app.data.repository.ProfileImageStorageAdapter(
                      new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                          app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get())),
                  app.newPersonRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper(),
              new app.mapping.person2.PersonAssignmentMapper(),
              new app.mapping.person2.PersonPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2122:
          // The network monitoring information sheet (state only).
          return (T) new com.galdenix.networktraffic.monitoring.presentation.information.IxriNorInformationViewModel(
              app.loggerProvider.get(), app.useCaseExecutorProvider.get(), new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 2121: {
          // The network monitoring details (traffic by category and device over a time span, POST
          // appqoe/AppQoeStatsByTrafficClass; network awareness off and on through qos/appPrioritization).
          com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource ixriNorSource =
              new com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource(
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(prioritydata.NetworkTrafficMonitoringData.class)),
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkDataModel.class)),
                  app.primitivePreferencesProvider.get(),
                  new com.galdenix.networktraffic.priority.datasource.networkawareness.remote.IxriNorService(app.networkClientProvider.get()),
                  new priority.mapping.PriorityEnablementStateMapper(),
                  new priority.mapping.IxriNorStateMapper());
          midano.NetworkTrafficPriorityDataSource prioritySource = new midano.NetworkTrafficPriorityDataSource(
              new com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficPriorityService(app.networkClientProvider.get()),
              new priority.mapping.PriorityEnablementRequestDataToApiMapper());
          com.galdenix.networktraffic.monitoring.data.details.repository.IxriNorDetailsDataRepository detailsRepository =
              new com.galdenix.networktraffic.monitoring.data.details.repository.IxriNorDetailsDataRepository(
                  ixriNorSource,
                  new com.galdenix.networktraffic.monitoring.datasource.source.IxriNorCategoriesDataSource(
                      new com.galdenix.source.local.cache.model.Cache<>(),
                      new com.galdenix.networktraffic.monitoring.datasource.remote.IxriNorService(app.networkClientProvider.get()),
                      new app.range.DeviceGroupMapper(new app.range.ClassificationMapper(), new app.range.DeviceMapper(new app.range.ApplicationMapper())),
                      new app.range.PeriodApiMapper()),
                  app.networkTrafficPriorityDetailsSourceProvider.get(),
                  app.deviceSourceProvider.get(),
                  new app.empty.IxriNorMapper(new app.empty.NetworkTrafficCategoryMapper(
                      new classificationmapper.NetworkTrafficClassificationDataMapper(), new app.empty.NetworkTrafficDeviceMapper(), new app.empty.EmptyHolder())),
                  new app.empty.ClassificationCategoryMapper(),
                  new app.empty.ClassificationStateMapper());
          return (T) new com.galdenix.networktraffic.monitoring.presentation.details.IxriNorDetailsViewModel(
              new com.galdenix.networktraffic.monitoring.domain.details.usecase.GetIxriNorDetailsUseCaseImpl(detailsRepository, app.coroutineDispatchersProvider.get()),
              new monitoring.presentation.MonitoringDetailsDomainToPresentationMapper(
                  new networktraffic.monitoring.mapper.NetworkTrafficUpdateToCategoryMapper(), new monitoring.presentation.MonitoringDeviceDomainToPresentationMapper()),
              new com.galdenix.networktraffic.monitoring.domain.details.usecase.PrioritizeMonitoringClassificationUseCaseImpl(detailsRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.DisableNetworkMonitoringAwarenessUseCaseImpl(
                  new com.galdenix.networktraffic.monitoring.data.networkawareness.repository.DisableNetworkAwarenessDataRepository(
                      ixriNorSource, prioritySource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
                  new com.galdenix.networktraffic.priority.data.networkawareness.repository.EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
                      ixriNorSource, prioritySource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.monitoring.domain.networkawareness.usecase.EnableNetworkAwarenessUnconditionallyUseCaseImpl(
                  new com.galdenix.networktraffic.priority.data.networkawareness.repository.EnableNetworkAwarenessUnconditionallyDataRepository(
                      ixriNorSource, prioritySource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new monitoring.presentation.MonitoringStateToDomainMapper(),
              new monitoring.presentation.NetworkAwarenessStatePresentationMapper(),
              new networktraffic.monitoring.mapper.ClassificationPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1717:
          // The traffic priority details (categories, people and devices; its traffic details,
          // persons, devices and the per-period categories POST appqoe/AppQoeStatsByTrafficClass).
          return (T) new com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel(
              new com.galdenix.networktraffic.priority.domain.details.usecase.GetNetworkTrafficPriorityDetailsUseCaseImpl(
                  new com.galdenix.networktraffic.priority.data.prioritystatus.repository.NetworkTrafficPriorityDetailsDataRepository(
                      app.networkTrafficPriorityDetailsSourceProvider.get(),
                      app.personSourceProvider.get(),
                      app.deviceSourceProvider.get(),
                      new com.galdenix.networktraffic.monitoring.datasource.source.IxriNorCategoriesDataSource(
                          new com.galdenix.source.local.cache.model.Cache<>(),
                          new com.galdenix.networktraffic.monitoring.datasource.remote.IxriNorService(app.networkClientProvider.get()),
                          new app.range.DeviceGroupMapper(new app.range.ClassificationMapper(), new app.range.DeviceMapper(new app.range.ApplicationMapper())),
                          new app.range.PeriodApiMapper()),
                      new app.devicenetwork.MidaNoDataToDomainMapper(
                          new app.devicenetwork.PriorityModeToDomainMapper(),
                          new app.devicenetwork.PriorityCategoryToDomainMapper(),
                          new app.devicenetwork.PriorityDetailsToDomainMapper(),
                          new app.devicenetwork.PersonDevicesToDomainMapper(new app.devicenetwork.PriorityDataToDomainMapper(),
                              new app.devicenetwork.DeviceDataToDomainMapper(new app.devicenetwork.PriorityDataToDomainMapper())),
                          new app.devicenetwork.DeviceDataToDomainMapper(new app.devicenetwork.PriorityDataToDomainMapper()))),
                  app.coroutineDispatchersProvider.get()),
              new mapper2.MidaNoStateMapper(),
              new com.galdenix.networktraffic.priority.domain.details.usecase.UpdateAutoValneTorStateUseCaseImpl(
                  new networktraffic.priority.actions.PriorityEnabledSetter(app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.template.UpdateCurrentMidaNoUseCaseImpl(app.updateNetworkPriorityRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.prioritystatus.usecase.CancelCurrentPriorityUseCaseImpl(app.cancelCurrentPriorityRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper2.PriorityStateToTypeMapper(),
              new mapper2.MidaNoDevicesMapper(new mapper2.NetworkDeviceMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 95:
return (T) new com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new com.galdenix.networktraffic.priority.domain.enablementstate.usecase.GetMidaNoEnablementStateUseCaseImpl(app.midaNoEnablementStateRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.enablementstate.usecase.UpdateMidaNoEnablementStateUseCaseImpl(app.midaNoEnablementStateRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper2.NetworkAwarenessStateMapper(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 96:
return (T) new com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 97:
return (T) new com.galdenix.wifi.presentation.settings.restart.RestartDeviceViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.DetermineNodeConnectionStateUseCaseImpl(
                  app.nodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get(), app.legacyLoggerProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 98:
return (T) new com.galdenix.wifi.presentation.sharewifi.ShareWifiQrCodeViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 99:
return (T) new com.galdenix.residential.presentation.settings.PrimaryWifiPasswordActionViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 100: {
          com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository networkModeRepository =
              new com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository(
                  new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                      new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                  new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()));
          return (T) new com.galdenix.wifi.presentation.settings.networkmode.NetworkModeViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.UpdateNetworkModeUseCaseImpl(networkModeRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetNetworkModeUseCaseImpl(networkModeRepository, app.coroutineDispatchersProvider.get()),
              new network.mapping.NetworkModeMapper(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        }
        case 101:
return (T) new com.galdenix.residential.presentation.settings.adapt.DevicesInUsePasswordViewModel(
              new com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.DeviceToSummaryMapper(),
              app.useCaseExecutorProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get());
        case 102:
return (T) new com.galdenix.node.onboarding.presentation.gateway.GatewayBeldaVexViewModel(
              signOutUseCase(app),
              new com.galdenix.onboarding.domain.gatewayconnect.usecase.BellaRaUseCaseImpl(
                  app.locationStateRepositoryProvider.get(),
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  new app.flags4.FlagRepository(app.primitivePreferencesProvider.get(), app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper(new pelleno.mapping.PelleNoOptionsDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 103:
return (T) new com.galdenix.node.onboarding.presentation.waitingformodeminfo.GatewayWaitForModemInfoViewModel(
              app.useCaseExecutorProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1720:
return (T) new com.galdenix.node.onboarding.presentation.setupzonesinfo.SetupZonesInformationViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 5502:
          // Advanced set-up success screen: the pod type picked earlier, and the location's state after the
          // advanced configuration.
          return (T) new com.galdenix.node.onboarding.presentation.setupsuccessful.SeldaFenSuccessViewModel(
              new com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeTypeSelectionDataRepository(app.primitivePreferencesProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.DetermineLocationStatePostAdvancedConfigurationUseCaseImpl(
                  new com.galdenix.onboarding.domain.usecase.PostAdvancedConfigurationLocationStateResolver(
                      app.locationStateRepositoryProvider.get(), app.locationCapabilitiesSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.onboarding.mapping2.SelectedNodeTypeToStateMapper(),
              new app.seldafen.state.GatewayStateDestinationMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 5501:
          // Advanced set-up configuration screen: the WAN types to set by hand; its rows only navigate.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenConfigurationViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6601:
          // Fixed IP WAN type: the addresses written to the claimed pod over Bluetooth (the onboarding repository's
          // pairing and write, WriteNodeConfigurationWithPinUseCaseImpl through the onboarding executor).
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel(
              new com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor(
                  new com.galdenix.onboarding.domain.usecase.WriteNodeConfigurationWithPinUseCaseImpl(
                      new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(
                          new com.galdenix.common.data.permission.BluetoothDataRepository(
                              new permission.LocationPermissionDataRepository(app.context()),
                              android.bluetooth.BluetoothAdapter.getDefaultAdapter()),
                          new inmemory.NodeInMemorySource(), app.jalneZoDataRepositoryProvider.get()),
                      app.coroutineDispatchersProvider.get())),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6603:
          // VLAN WAN type: the VLAN id with its fixed IP or PPPoE, written to the claimed pod over Bluetooth
          // through the same executor and use case as the fixed IP type.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanViewModel(
              new com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor(
                  new com.galdenix.onboarding.domain.usecase.WriteNodeConfigurationWithPinUseCaseImpl(
                      new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(
                          new com.galdenix.common.data.permission.BluetoothDataRepository(
                              new permission.LocationPermissionDataRepository(app.context()),
                              android.bluetooth.BluetoothAdapter.getDefaultAdapter()),
                          new inmemory.NodeInMemorySource(), app.jalneZoDataRepositoryProvider.get()),
                      app.coroutineDispatchersProvider.get())),
              new vlan.mapper.VlanPresentationToNodeConfigurationDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6605:
          // PPPoE WAN type: the credentials written to the claimed pod over Bluetooth through the same executor
          // and use case as the fixed IP type.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel(
              new com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor(
                  new com.galdenix.onboarding.domain.usecase.WriteNodeConfigurationWithPinUseCaseImpl(
                      new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(
                          new com.galdenix.common.data.permission.BluetoothDataRepository(
                              new permission.LocationPermissionDataRepository(app.context()),
                              android.bluetooth.BluetoothAdapter.getDefaultAdapter()),
                          new inmemory.NodeInMemorySource(), app.jalneZoDataRepositoryProvider.get()),
                      app.coroutineDispatchersProvider.get())),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6606:
          // Fixed IP addresses of the VLAN WAN type: its rows open the IPv4 input screen.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6604:
          // PPPoE credentials of the VLAN WAN type: held until handed back to the VLAN screen.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6602:
          // IPv4 input of a fixed IP field: the address checked as IPv4 when saved.
          return (T) new com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new validation.IpV4Validator(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2717:
          // Advanced set-up support page: the support contacts from the cloud's support information.
          return (T) new com.galdenix.node.onboarding.presentation.advancedsetupsupport.SeldaFenSupportViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new networkspeed.mapper.SeldaFenSupportInformationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1817:
          // Learn-more page of a connect-the-pieces step: the node type picked earlier selects the
          // image.
          return (T) new com.galdenix.node.onboarding.presentation.beldavex.BeldaVexLearnMoreViewModel(
              new com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeTypeSelectionDataRepository(app.primitivePreferencesProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.onboarding.mapping2.SelectedNodeTypeToStateMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1818:
          // Claiming a pod by its serial number: POST nodes through the onboarding repository (the claim part
          // of onboarding.NoBluetoothNodeDiscovery, whose Bluetooth part stands in).
          return (T) new com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel(
              new com.galdenix.onboarding.domain.usecase.ClaimNodeUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new onboarding.NoBluetoothNodeDiscovery(app.nodeRemoteSourceProvider.get(), app.cloudConfigurationProvider.get())),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 28002: {
          // Claiming a pod by its QR code: POST nodes as the serial-number claim does (case 1818); the camera
          // permission's state and whether it was asked, from the phone and the app's preferences.
          camerapermission.CameraPermissionRepository cameraPermissionRepository = new camerapermission.CameraPermissionDataRepository(
              new com.galdenix.common.data.permission.AppPermissionDataSource(app.context(), app.primitivePreferencesProvider.get()));
          return (T) new com.galdenix.node.onboarding.presentation.qrcodenodeclaiming.QrCodeClaimViewModel(
              new com.galdenix.onboarding.domain.usecase.ClaimNodeUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new onboarding.NoBluetoothNodeDiscovery(app.nodeRemoteSourceProvider.get(), app.cloudConfigurationProvider.get())),
              new com.galdenix.common.domain.permission.usecase.GetCameraPermissionStateUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), cameraPermissionRepository),
              new com.galdenix.common.domain.permission.usecase.SetCameraPermissionRequestedUseCaseImpl(
                  cameraPermissionRepository, app.coroutineDispatchersProvider.get()),
              new mapper.QrCodeValuesToNodeSerialNumberMapper(),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1880:
          // How to add the ISP's gateway: the set-up options (as the gateway step, case 102) and the supported
          // modems link, both from the cloud configuration.
          return (T) new com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewModel(
              new com.galdenix.onboarding.domain.supportedmodem.usecase.GetSupportedModemsLinkUseCaseImpl(
                  new app.cloudconfig3.CloudConfigurationProvider(app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCaseImpl(
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new onboarding.mapping.ValraNorOptionsMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1881:
          // Other set-up options sheet: the set-up options (as the set-up options screen, case 1880) for the
          // screen that opened it.
          return (T) new com.galdenix.node.onboarding.presentation.pelleno.ValraNorViewModel(
              new com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCaseImpl(
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.valranor.mapper.SetupOptionUiMapper(),
              new setupcontextmapper.ValraNorContextMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1816:
          // Onboarding's pod connect-the-pieces step: set-up options and tips (as the gateway step, case 102), sign-out.
          return (T) new com.galdenix.node.onboarding.presentation.beldavex.BeldaVexViewModel(
              signOutUseCase(app),
              new com.galdenix.onboarding.domain.gatewayconnect.usecase.BellaRaUseCaseImpl(
                  app.locationStateRepositoryProvider.get(),
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  new app.flags4.FlagRepository(app.primitivePreferencesProvider.get(), app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper(new pelleno.mapping.PelleNoOptionsDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1846:
          // Onboarding's membership start: the step after it comes from the pods and the firmware.
          return (T) new com.galdenix.node.onboarding.presentation.membershipstart.MembershipStartViewModel(
              new com.galdenix.onboarding.domain.membershipstart.usecase.DeterminePostMembershipStartStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.DeterminePostMembershipStartsStateDataRepository(
                      firmwareRemoteDataSource(app),
                      new com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource(app.nodeSourceProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              new onboarding.state.MembershipStartDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1847:
          // Onboarding's web store page: the customer's store link, and whether the membership is bought yet.
          return (T) new com.galdenix.node.onboarding.presentation.membership.PurchaseMembershipViewModel(
              new com.galdenix.onboarding.domain.usecase.GetMembershipLinkUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.MembershipLinkDataRepository(
                      new customer.CustomerRepository(app.primitivePreferencesProvider.get(),
                          new customermapping.CustomerDataToDatabaseModelMapper(), new customermapping.CustomerDatabaseToDataModelMapper()),
                      app.currentLocationSourceProvider.get(),
                      new x21.SystemDataSource(app.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor()),
                      app.authenticationTokenRepositoryProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.IsMembershipPurchasedUseCaseImpl(
                  app.subscriptionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1726:
          // Activation of the LTE backup in onboarding: the connection state polled from the cloud, the APN update, support.
          return (T) new com.galdenix.node.onboarding.presentation.cellularactivation.CellularActivationViewModel(
              new com.galdenix.onboarding.domain.cellular.usecase.GetCellularConnectionStateUseCaseImpl(
                  new com.galdenix.onboarding.data.cellular.CellularConnectionStateDataRepository(
                      app.lteRemoteSourceProvider.get(),
                      new com.galdenix.wifi.data.lte.remote.LteConfigurationDataSource(
                          new com.galdenix.wifi.data.lte.remote.LteService(app.networkClientProvider.get()),
                          new app.mapper7.AccessRoleMapper(),
                          new app.mapper7.NullableStringMapper(),
                          new app.mapper7.UserRolesMapper(),
                          app.preferenceStoreProvider.get()),
                      new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                          new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider()),
                      new app.cellular.mapping.CellularConnectionStrengthMapper(new app.cellular.mapping.SignalStateMapper()),
                      app.preferenceStoreProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      new com.galdenix.onboarding.data.cellular.mapper.LteApnVerificationChecker(
                          new com.galdenix.onboarding.data.cellular.mapper.LteServiceIpAddressChecker(app.lteRemoteSourceProvider.get()),
                          app.lteRemoteSourceProvider.get(),
                          app.preferenceStoreProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.UpdateElriTiaUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new accesspoint.mapping.ConnectionStateToPresentationMapper(new accesspoint.mapping.AccessPointNameToPresentationMapper()),
              new destinationmapper.OnboardingContextToDestinationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1725: {
          // Cellular backup offer of onboarding: the LTE backup's state from the cloud, turning it on, exiting onboarding.
          com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine exitOnboardingRoutine =
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine(
                  app.onBoardingRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  app.locationRepositoryProvider.get(),
                  app.loggerProvider.get());
          return (T) new com.galdenix.node.onboarding.presentation.cellularbackup.CellularBackupViewModel(
              new com.galdenix.onboarding.domain.cellularbackup.GetCellularBackupStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.CellularBackupStateDataRepository(
                      app.lteRemoteSourceProvider.get(),
                      new com.galdenix.onboarding.data.cellular.LteServiceEnablementSource(
                          app.lteRemoteSourceProvider.get(),
                          new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                              new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider()),
                          new app.cellular.mapping.LinkStateMapper()),
                      new com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                              new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                              new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      exitOnboardingRoutine,
                      new node.mapping.CellularBackupStateMapper(),
                      new app.cellular.mapping.LteConnectionStateMapper(),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl(exitOnboardingRoutine, app.coroutineDispatchersProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new contactus.presentation.ContactUsOptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1813:
          // Naming the home Wi-Fi during setup: the primary network set up in the cloud, its current details.
          return (T) new com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkViewModel(
              new com.galdenix.wifi.domain.defaultnetwork.SetupPrimaryNetworkUseCaseImpl(app.wifiNetworkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCaseImpl(app.wifiNetworkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1814: {
          // The secondary (WPA2) network during setup: created (or updated) in the cloud, its current details.
          wifirepository.SecondaryWifiNetworkRepository networks = secondaryWifiNetworkRepository(app);
          return (T) new com.galdenix.node.onboarding.presentation.setupsecondarynetwork.SetupPriroVanViewModel(
              new com.galdenix.wifi.domain.settings.location.usecase.GetFronthaulNetworkDetailsUseCaseImpl(
                  networks, app.networkAccessRepositoryProvider.get(), app.wifiPasswordRepositoryProvider.get(),
                  app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.setupnetwork.usecase.SetupDravaToNetworkUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1815: {
          // The captive-portal guest network during setup: its current details with the location's name,
          // created (or updated) in the cloud.
          wifirepository.SecondaryWifiNetworkRepository networks = secondaryWifiNetworkRepository(app);
          return (T) new com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork.SetupCaptivePortalNetworkViewModel(
              new com.galdenix.wifi.domain.settings.location.usecase.GetGuestWifiNetworkDetailsUseCaseImpl(
                  networks, app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.setupnetwork.usecase.SetupCaptivePortalNetworkUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1812:
          // Onboarding's owner step: stock avatars, creating the location owner, sign-out.
          return (T) new com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewModel(
              signOutUseCase(app),
              new com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.ProfilePictureDataRepository(
                      new com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider(app.context())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.CreateLocationOwnerUseCaseImpl(
                  app.personRepositoryProvider.get(),
                  new app.data.repository.ProfileImageStorageAdapter(
                      new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                          app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get())),
                  app.locationOnboardingStateResolverProvider.get(),
                  new com.galdenix.onboarding.data.repository.NodeSetupCapabilityDataRepository(app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.mapping.person2.PersonAssignmentMapper(),
              new app.mapping.person2.PersonPresentationMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 9092:
          // The pods' firmware update during onboarding: the location's firmware read every two seconds, and its
          // update started when one is recommended.
          return (T) new com.galdenix.node.onboarding.presentation.updatefirmware.UpdateFirmwareViewModel(
              new com.galdenix.wifi.domain.onboarding.usecase.GetFirmwareInfoAndUpdateUseCaseImpl(
                  new com.galdenix.common.data.firmware.repository.FirmwareDataRepository(
                      firmwareRemoteDataSource(app),
                      new firmware.mapper.FirmwareInfoDataToDomainMapper(
                          new firmware.mapper.NodeFirmwareInfoStateDataToDomainMapper(),
                          new firmware.mapper.NodeFirmwareInfoDataToDomainMapper(new firmware.mapper.NodeFirmwareInfoStateDataToDomainMapper()))),
                  app.coroutineDispatchersProvider.get()),
              new updatemapper.NodeFirmwareInfoMapper(),
              new updatemapper.FirmwareInfoMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 8801: {
          // The gateway coming online during setup: the location's pods (GET nodes) and authorized pod count
          // (GET authorizations), the home Wi-Fi's name, the phone's location services, permission and Bluetooth, the
          // pods claimed over Bluetooth (none here), the placement tips, the other set-up options and support.
          com.galdenix.common.data.permission.BluetoothDataRepository bluetoothRepository =
              new com.galdenix.common.data.permission.BluetoothDataRepository(new permission.LocationPermissionDataRepository(app.context()),
                  android.bluetooth.BluetoothAdapter.getDefaultAdapter());
          inmemory.NodeInMemorySource nodeInMemorySource = app.nodeInMemorySourceProvider.get();
          return (T) new com.galdenix.node.onboarding.presentation.gatewayonline.GatewayOnlineViewModel(
              new com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(bluetoothRepository, nodeInMemorySource, app.jalneZoDataRepositoryProvider.get()),
                  new mapper.ClaimNodeResponseToNodeClaimingResponseMapper(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.gatewayonline.usecase.GatewayOnlineUseCaseImpl(
                  app.detectNodesDataRepositoryProvider.get(),
                  app.wifiNetworkRepositoryProvider.get(),
                  new permission.LocationPermissionDataRepository(app.context()),
                  bluetoothRepository,
                  new com.galdenix.onboarding.data.repository.DeterminePostAddNodesStateDataRepository(
                      new com.galdenix.onboarding.data.repository.GatewayLteDataRepository(app.nodeSourceProvider.get())),
                  new locationstate.LocationServicesStateRepository(app.context(), app.locationStateRepositoryProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCaseImpl(
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.GetOnboardingPlacementTipsUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.onboarding.data.repository.OnboardingPlacementTipsDataRepository(
                      app.primitivePreferencesProvider.get(), app.locationProfileProviderProvider.get(), app.cloudConfigurationProvider.get())),
              new app.onboarding.mapping2.StepToStateMapper(),
              new app.addnodes.mapping.PostAddNodesNavigationMapper(),
              new contactus.presentation.ContactUsOptionMapper(),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 5504:
          // The advanced set-up's loading dialog after Bluetooth error 104: waits for the configured pod to come
          // online in the cloud.
          return (T) new com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel(
              new com.galdenix.onboarding.domain.usecase.ConfirmNodeConfigurationSuccessfulUseCaseImpl(
                  app.jalneZoDataRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 5503: {
          // The advanced set-up over Bluetooth: the pod claimed (as the gateway detection claims it), the claimed pod
          // looked for over Bluetooth and its configuration, written with the cloud's pairing PIN through the
          // onboarding executor (as the fixed IP WAN type writes it), the pod type picked earlier, the support
          // contacts.
          com.galdenix.common.data.permission.BluetoothDataRepository bluetoothRepository =
              new com.galdenix.common.data.permission.BluetoothDataRepository(new permission.LocationPermissionDataRepository(app.context()),
                  android.bluetooth.BluetoothAdapter.getDefaultAdapter());
          inmemory.NodeInMemorySource nodeInMemorySource = new inmemory.NodeInMemorySource();
          return (T) new com.galdenix.node.onboarding.presentation.seldafen.SeldaFenViewModel(
              new com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(bluetoothRepository, nodeInMemorySource, app.jalneZoDataRepositoryProvider.get()),
                  new mapper.ClaimNodeResponseToNodeClaimingResponseMapper(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.GetConnectableClaimedNodeUseCaseImpl(
                  app.jalneZoDataRepositoryProvider.get(), app.nodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.GetNodeTypeSelectionUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeTypeSelectionDataRepository(app.primitivePreferencesProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new contactus.presentation.ContactUsOptionMapper(),
              new app.onboarding.mapping2.SelectedNodeTypeToStateMapper(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              new com.galdenix.node.onboarding.presentation.advancedconfiguration.WriteAdvancedNodeConfigurationExecutor(
                  new com.galdenix.onboarding.domain.usecase.WriteNodeConfigurationWithPinUseCaseImpl(
                      new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(bluetoothRepository, nodeInMemorySource, app.jalneZoDataRepositoryProvider.get()),
                      app.coroutineDispatchersProvider.get())),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        }
        case 8806: {
          // The location and Bluetooth permission screen: whether the request was made (kept in the app's preferences).
          locationpermission.LocationAndBluetoothPermissionDataRepository permissionRepository =
              new locationpermission.LocationAndBluetoothPermissionDataRepository(app.context());
          return (T) new com.galdenix.node.onboarding.presentation.systemfeatures.BluetoothAndLocationServicesEnablementViewModel(
              new com.galdenix.common.domain.permission.usecase.GetIsLocationAndBluetoothServicesPermissionRequestedUseCaseImpl(
                  permissionRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.common.domain.permission.usecase.SetLocationAndBluetoothServicesPermissionRequestedUseCaseImpl(
                  permissionRepository, app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 8805:
          // The gateway's connect-the-modem page: a static page.
          return (T) new com.galdenix.node.onboarding.presentation.connectmodeminfo.GatewayConnectModemInfoViewModel(
              app.useCaseExecutorProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 8804: {
          // Detecting the gateway and starting its claim: the location's pods (GET nodes), the membership it
          // must buy first (GET subscription), the gateway check of the pods, the phone's location services, permission
          // and Bluetooth, the pods claimed over Bluetooth (none here), the partner's flags, the connect-pieces tips flag
          // and support; the state after the advanced configuration and its destinations, which the screen does not use.
          com.galdenix.common.data.permission.BluetoothDataRepository bluetoothRepository =
              new com.galdenix.common.data.permission.BluetoothDataRepository(new permission.LocationPermissionDataRepository(app.context()),
                  android.bluetooth.BluetoothAdapter.getDefaultAdapter());
          inmemory.NodeInMemorySource nodeInMemorySource = app.nodeInMemorySourceProvider.get();
          return (T) new com.galdenix.node.onboarding.presentation.talvovel.TalvoVelViewModel(
              new com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(bluetoothRepository, nodeInMemorySource, app.jalneZoDataRepositoryProvider.get()),
                  new mapper.ClaimNodeResponseToNodeClaimingResponseMapper(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.TalvoVelUseCaseImpl(
                  app.detectNodesDataRepositoryProvider.get(),
                  new permission.LocationPermissionDataRepository(app.context()),
                  new locationstate.LocationServicesStateRepository(app.context(), app.locationStateRepositoryProvider.get()),
                  bluetoothRepository,
                  app.subscriptionRepositoryProvider.get(),
                  new app.flags4.FlagRepository(app.primitivePreferencesProvider.get(), app.cloudConfigurationProvider.get()),
                  new com.galdenix.wifi.data.partner.PartnerDataRepository(
                      new app.config.PartnerIdTracker(app.cloudConfigurationProvider.get(), app.preferenceStoreProvider.get(), app.loggerProvider.get()),
                      app.currentLocationSourceProvider.get(), app.locationCapabilitiesSourceProvider.get(), app.preferenceStoreProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.DetermineLocationStatePostAdvancedConfigurationUseCaseImpl(
                  new com.galdenix.onboarding.domain.usecase.PostAdvancedConfigurationLocationStateResolver(
                      app.locationStateRepositoryProvider.get(), app.locationCapabilitiesSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.seldafen.state.GatewayStateDestinationMapper(),
              new contactus.presentation.ContactUsOptionMapper(),
              new contactus.presentation.ContactUsVisibilityMapper(),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 8802: {
          // Adding pods: the pods the location has in the cloud (GET nodes) against its authorized count
          // (GET authorizations), the phone's location permission and Bluetooth, the pods claimed over Bluetooth (none
          // here), the other set-up options, and the step after adding pods by the screen's context.
          com.galdenix.common.data.permission.BluetoothDataRepository bluetoothRepository =
              new com.galdenix.common.data.permission.BluetoothDataRepository(new permission.LocationPermissionDataRepository(app.context()),
                  android.bluetooth.BluetoothAdapter.getDefaultAdapter());
          inmemory.NodeInMemorySource nodeInMemorySource = app.nodeInMemorySourceProvider.get();
          return (T) new com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel(
              new com.galdenix.onboarding.domain.usecase.StartNodeClaimingUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.NodeOnboardingDataRepository(bluetoothRepository, nodeInMemorySource, app.jalneZoDataRepositoryProvider.get()),
                  new mapper.ClaimNodeResponseToNodeClaimingResponseMapper(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.addnodes.usecase.AddNodesUseCaseImpl(
                  app.detectNodesDataRepositoryProvider.get(),
                  app.supportInformationRepositoryProvider.get(),
                  new permission.LocationPermissionDataRepository(app.context()),
                  bluetoothRepository,
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.addnodes.usecase.DeterminePostAddNodesStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.DeterminePostAddNodesStateDataRepository(
                      new com.galdenix.onboarding.data.repository.GatewayLteDataRepository(app.nodeSourceProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.pelleno.usecase.GetPelleNoOptionsUseCaseImpl(
                  new com.galdenix.onboarding.data.pelleno.repository.PelleNoOptionsDataRepository(
                      app.cloudConfigurationProvider.get(),
                      new app.onboarding.options.ModemOptionsMapper(),
                      app.locationStateRepositoryProvider.get(),
                      app.locationProfileProviderProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new pelleno.mapping.AlternateOtherSetupOptionsToPresentationMapper(new pelleno.mapping.PelleNoOptionsDomainToPresentationMapper()),
              new app.addnodes.mapping.NodesPresentationMapper(new app.addnodes.mapping.NodeModelTypeDomainToPresentationMapper()),
              new app.addnodes.mapping.PostAddNodesStatePresentationMapper(new app.addnodes.mapping.AddNodesContextDomainToPresentationMapper()),
              new app.addnodes.mapping.AddNodesContextPresentationToDomainMapper(),
              new contactsupport.ContactSupportMethodDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 9091:
          // Wait for the super pods of onboarding: the location's pods, its firmware and a two-minute wait; then the
          // firmware update when one is recommended, else the Wi-Fi check.
          return (T) new com.galdenix.node.onboarding.presentation.waitingforsuperpod.WaitingForTelreTiaViewModel(
              new com.galdenix.onboarding.domain.waitingforsuperpod.usecase.WaitingForTelreTiaUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.WaitingForTelreTiaDataRepository(
                      new com.galdenix.common.data.datasource.ContinuousDataSource<java.util.List<com.galdenix.wifi.data.node.model.NodeDetailsDataModel>>(
                          (remote.RemoteDataSource) app.nodeSourceProvider.get()),
                      firmwareRemoteDataSource(app),
                      new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                          new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider()),
                      new node.mapping.ConnectionHealthStatusMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.waitingforsuperpod.usecase.DeterminePostWaitingForTelreTiaStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.DeterminePostWaitingForTelreTiaStateDataRepository(firmwareRemoteDataSource(app)),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1728: {
          // The insert-SIM pages of the LTE backup: the LTE link polled from the cloud until the SIM card is
          // found (then onboarding ends and the activation follows); exiting onboarding; contacting support.
          com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine exitRoutine =
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine(
                  app.onBoardingRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  app.locationRepositoryProvider.get(),
                  app.loggerProvider.get());
          return (T) new com.galdenix.node.onboarding.presentation.nortator.NortaTorViewModel(
              new com.galdenix.onboarding.domain.insertsimcard.usecase.GetNortaTorCardStateUseCaseImpl(
                  new com.galdenix.onboarding.data.insertsimcard.repository.NortaTorCardStateDataRepository(
                      app.lteRemoteSourceProvider.get(),
                      new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                          new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider()),
                      exitRoutine,
                      new simcardmapper.NortaTorCardStateDataToDomainMapper(),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl(exitRoutine, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(
                  app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new contactus.presentation.ContactUsOptionMapper(),
              new destinationmapper.OnboardingContextToDestinationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1729:
          // The optional move of the LTE pod to the gateway during setup: whether the gateway is the LTE pod
          // (the location's pods), then the onboarding step the location calls for (its LTE capability, its super pods,
          // the firmware).
          return (T) new com.galdenix.node.onboarding.presentation.optionalgatewaytransition.OptionalLteNodeGatewayViewModel(
              new com.galdenix.onboarding.domain.usecase.GetIsGatewayLteUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.GatewayLteDataRepository(app.nodeSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.usecase.DeterminePostGatewayLteStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.DeterminePostGatewayLteStateDataRepository(
                      firmwareRemoteDataSource(app),
                      new com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource(app.nodeSourceProvider.get()),
                      app.locationCapabilitiesSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new mapper.lte.PostGatewayLteDestinationMapper(),
              new gatewaymapper.OptionalLteNodeGatewayTransitionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1727: {
          // The LTE node's move to gateway during setup: the transition polled (nodes, network mode, the LTE
          // service), then the LTE service turned on; exiting onboarding; contacting support.
          com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine exitRoutine =
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine(
                  app.onBoardingRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  app.locationRepositoryProvider.get(),
                  app.loggerProvider.get());
          com.galdenix.wifi.data.polling.RemainingTimePollingService pollingService =
              new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                  new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider());
          return (T) new com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionViewModel(
              new com.galdenix.onboarding.domain.usecase.GetRequiredLteNodeGatewayTransitionStateUseCaseImpl(
                  new com.galdenix.onboarding.data.cellular.RequiredLteNodeGatewayTransitionDataRepository(
                      app.nodeSourceProvider.get(),
                      app.lteRemoteSourceProvider.get(),
                      pollingService,
                      new com.galdenix.onboarding.data.cellular.LteServiceEnablementSource(
                          app.lteRemoteSourceProvider.get(), pollingService, new app.cellular.mapping.LinkStateMapper()),
                      new com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                              new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                              new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      exitRoutine,
                      new app.cellular.mapping.RemainingTimeStateMapper(),
                      new app.cellular.mapping.LteStateToContactSupportMapper(),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl(exitRoutine, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(
                  app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new contactus.presentation.ContactUsOptionMapper(),
              new destinationmapper.OnboardingContextToDestinationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 27415:
          // WAN-IP gateway claim check: the gateway's location id from the home network's mDNS (a stand-in:
          // no gateway answers here), then its account looked up in the cloud (wanIp/gatewayAccount).
          return (T) new com.galdenix.node.onboarding.presentation.wanipclaimcheck.DormeVikCheckViewModel(
              new com.galdenix.wifi.domain.welrivan.usecase.FindGatewayUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.common.data.welrivan.repository.WelriVanDataRepository(
                      new com.galdenix.common.data.welrivan.datasource.remote.WelriVanRemoteDataSource(
                          new com.galdenix.common.data.welrivan.datasource.remote.WelriVanService(app.networkClientProvider.get()),
                          new app.device.mapper.DeviceSelectionMapper(), new app.device.mapper.DeviceApiToDomainMapper()),
                      app.welriVanLocalDataSourceProvider.get(),
                      new customer.CustomerRepository(app.primitivePreferencesProvider.get(),
                          new customermapping.CustomerDataToDatabaseModelMapper(), new customermapping.CustomerDatabaseToDataModelMapper()),
                      app.currentLocationSourceProvider.get(),
                      app.systemNetworkSourceProvider.get(),
                      new com.galdenix.common.data.welrivan.datasource.remote.GatewayMdnsLocationIdRemoteDataSource(
                          new app.discovery.GatewayMdnsStandIn()),
                      new app.device.mapper.DeviceInfoToUiMapper(),
                      new app.device.mapper.MapperInputToDomainMapper())),
              new claimcheckmapper.GatewayStateMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 27416:
          // Gateway network selection: the networks of the gateways the WAN-IP claim check found (kept in the
          // look-up's store, no cloud call), most devices first.
          return (T) new com.galdenix.node.onboarding.presentation.gatewaynetworkselection.GatewayNetworkSelectionViewModel(
              new com.galdenix.wifi.domain.welrivan.usecase.GetTorlaTixUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.common.data.welrivan.repository.WelriVanDataRepository(
                      new com.galdenix.common.data.welrivan.datasource.remote.WelriVanRemoteDataSource(
                          new com.galdenix.common.data.welrivan.datasource.remote.WelriVanService(app.networkClientProvider.get()),
                          new app.device.mapper.DeviceSelectionMapper(), new app.device.mapper.DeviceApiToDomainMapper()),
                      app.welriVanLocalDataSourceProvider.get(),
                      new customer.CustomerRepository(app.primitivePreferencesProvider.get(),
                          new customermapping.CustomerDataToDatabaseModelMapper(), new customermapping.CustomerDatabaseToDataModelMapper()),
                      app.currentLocationSourceProvider.get(),
                      app.systemNetworkSourceProvider.get(),
                      new com.galdenix.common.data.welrivan.datasource.remote.GatewayMdnsLocationIdRemoteDataSource(
                          new app.discovery.GatewayMdnsStandIn()),
                      new app.device.mapper.DeviceInfoToUiMapper(),
                      new app.device.mapper.MapperInputToDomainMapper())),
              new torlatix.TorlaTixDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 27417: {
          // WAN-IP gateway Wi-Fi setup: the picked network among those the claim check found (its store, no
          // cloud call); Next migrates the existing gateway to the account (POST wanIp/gatewayAccount).
          com.galdenix.common.data.welrivan.repository.WelriVanDataRepository gateways =
              new com.galdenix.common.data.welrivan.repository.WelriVanDataRepository(
                  new com.galdenix.common.data.welrivan.datasource.remote.WelriVanRemoteDataSource(
                      new com.galdenix.common.data.welrivan.datasource.remote.WelriVanService(app.networkClientProvider.get()),
                      new app.device.mapper.DeviceSelectionMapper(), new app.device.mapper.DeviceApiToDomainMapper()),
                  app.welriVanLocalDataSourceProvider.get(),
                  new customer.CustomerRepository(app.primitivePreferencesProvider.get(),
                      new customermapping.CustomerDataToDatabaseModelMapper(), new customermapping.CustomerDatabaseToDataModelMapper()),
                  app.currentLocationSourceProvider.get(),
                  app.systemNetworkSourceProvider.get(),
                  new com.galdenix.common.data.welrivan.datasource.remote.GatewayMdnsLocationIdRemoteDataSource(
                      new app.discovery.GatewayMdnsStandIn()),
                  new app.device.mapper.DeviceInfoToUiMapper(),
                  new app.device.mapper.MapperInputToDomainMapper());
          return (T) new com.galdenix.node.onboarding.presentation.wanipwifisetup.WanIpWifiSetupViewModel(
              new com.galdenix.wifi.domain.welrivan.usecase.MigrateExistingGatewayUseCaseImpl(app.coroutineDispatchersProvider.get(), gateways),
              new com.galdenix.wifi.domain.welrivan.usecase.GetExistingGatewayNetworkUseCaseImpl(app.coroutineDispatchersProvider.get(), gateways),
              new wifisetupmapper.WifiAvailabilityMapper(),
              new com.galdenix.wifi.domain.defaultnetwork.SetupPrimaryNetworkUseCaseImpl(app.wifiNetworkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1990: {
          // Switching to router mode during setup: the network mode written through the network-mode repository,
          // then the gateway (or the LTE link) polled; exiting onboarding; contacting support.
          com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine exitRoutine =
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine(
                  app.onBoardingRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  app.locationRepositoryProvider.get(),
                  app.loggerProvider.get());
          com.galdenix.wifi.data.polling.RemainingTimePollingService pollingService =
              new com.galdenix.wifi.data.polling.RemainingTimePollingService(
                  new time.ElapsedTimeCalculator(new time.TimeProvider()), new time.TimeProvider());
          return (T) new com.galdenix.node.onboarding.presentation.switchtoroutermode.SwitchToBradeViaViewModel(
              new com.galdenix.onboarding.domain.requiredltenodegatewaytransition.usecase.SwitchToBradeViaUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.SwitchToBradeViaDataRepository(
                      new com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                              new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                              new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      app.nodeSourceProvider.get(),
                      app.lteRemoteSourceProvider.get(),
                      pollingService,
                      new com.galdenix.onboarding.data.cellular.LteServiceEnablementSource(
                          app.lteRemoteSourceProvider.get(), pollingService, new app.cellular.mapping.LinkStateMapper()),
                      exitRoutine,
                      new app.cellular.mapping.BradeViaStateMapper(),
                      new app.cellular.mapping.LteStateToContactSupportStatusMapper(),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl(exitRoutine, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl(
                  app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new contactus.presentation.ContactUsOptionMapper(),
              new app.bradevia.BradeViaStateMapper(),
              new onboarding.bradevia.SwitchToBradeViaDestinationMapper(
                  new app.navigation.signin.SignInDestinationMapper(new app.navigation.NavDestinationMapper()),
                  new onboarding.mapper.OnboardingContextPresentationToUiMapper(),
                  new onboarding.bradevia.mapping.SwitchToBradeViaInputToContextMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1991: {
          // Monitor or full control: the networks the gateway found on the ISP's router; the picked network's
          // name and password become the home network's, then the location switches to full control.
          com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService wifiService =
              new com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService(app.networkClientProvider.get());
          return (T) new com.galdenix.node.onboarding.presentation.monitormodenetworkselection.MonitorControlModeNetworksViewModel(
              signOutUseCase(app),
              new com.galdenix.wifi.domain.setupnetwork.usecase.GetMonitorControlModeWifiNetworksUseCaseImpl(
                  new com.galdenix.wifi.data.wifinetwork.repository.MonitorControlControlModeNetworksDataRepository(
                      new com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource(
                          wifiService,
                          new mapper.guestnetwork.GuestNetworkApiToDataMapper(new mapper.guestnetwork.BandwidthLimitApiToDataMapper()),
                          new device.mapping.DeviceStatusMapper(),
                          new app.wifi.mapping2.GuestNetworkMapper(new app.wifi.mapping.WpaModeDataToApiMapper(), new app.wifi.mapping2.PersonNetworkIdProvider()),
                          new mapper.guestnetwork.GuestNetworkDataToApiMapper(new mapper.guestnetwork.BandwidthLimitDataToApiMapper(new mapper.guestnetwork.BandwidthLimitTypeDataToApiMapper())),
                          new app.wifi.mapping.WifiNetworkDomainToDataMapper(new app.wifi.mapping.WpaModeApiToDataMapper())),
                      new app.wifi.mapping.WifiNetworkDataToDomainMapper(new app.wifi.mapping.WpaModeDataToDomainMapper())),
                  app.coroutineDispatchersProvider.get()),
              new app.ui.accessstate.AccessStateMapper(),
              new com.galdenix.wifi.domain.settings.location.usecase.UpdateDefaultWifiNetworkDetailsUseCaseImpl(
                  app.wifiNetworkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.location.usecase.SetFullControlModeUseCaseImpl(
                  app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 1721: {
          // Wi-Fi check of onboarding: its information link, the step after it (by the LTE enablement) and exiting onboarding.
          com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine exitOnboardingRoutine =
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingRoutine(
                  app.onBoardingRepositoryProvider.get(),
                  app.customerRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  app.locationRepositoryProvider.get(),
                  app.loggerProvider.get());
          return (T) new com.galdenix.node.onboarding.presentation.verifyWifiNetwork.VerifyWifiNetworkViewModel(
              new com.galdenix.onboarding.domain.verifywifinetwork.usecase.GetVerifyWifiInformationUseCaseImpl(
                  new cloudconfig.CloudConfigStateSource(app.cloudConfigurationProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.verifywifinetwork.usecase.DeterminePostVerifyWifiNetworkStateUseCaseImpl(
                  new com.galdenix.onboarding.data.verifywifinetwork.repository.DeterminePostVerifyWifiNetworkStateDataRepository(
                      app.lteRemoteSourceProvider.get(), exitOnboardingRoutine),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.onboarding.domain.exitonboarding.ExitOnboardingUseCaseImpl(exitOnboardingRoutine, app.coroutineDispatchersProvider.get()),
              new motion.mapping2.LiveMotionStateMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 106: {
          // Agree to traffic priority (network awareness): turns priority and traffic monitoring on, unless privacy mode asks first.
          com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource ixriNorSource =
              new com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource(
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(prioritydata.NetworkTrafficMonitoringData.class)),
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkDataModel.class)),
                  app.primitivePreferencesProvider.get(),
                  new com.galdenix.networktraffic.priority.datasource.networkawareness.remote.IxriNorService(app.networkClientProvider.get()),
                  new priority.mapping.PriorityEnablementStateMapper(),
                  new priority.mapping.IxriNorStateMapper());
          midano.NetworkTrafficPriorityDataSource prioritySource = new midano.NetworkTrafficPriorityDataSource(
              new com.galdenix.networktraffic.priority.datasource.networkawareness.remote.NetworkTrafficPriorityService(app.networkClientProvider.get()),
              new priority.mapping.PriorityEnablementRequestDataToApiMapper());
          return (T) new com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel(
              new com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessIfPrivacyIsDisabledUseCaseImpl(
                  new com.galdenix.networktraffic.priority.data.networkawareness.repository.EnableNetworkAwarenessIfPrivacyIsDisabledDataRepository(
                      ixriNorSource, prioritySource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.networktraffic.priority.domain.usecase.EnableNetworkAwarenessUnconditionallyUseCaseImpl(
                  new com.galdenix.networktraffic.priority.data.networkawareness.repository.EnableNetworkAwarenessUnconditionallyDataRepository(
                      ixriNorSource, prioritySource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        }
        case 171:
          // Modify-freeze sheet.
          return (T) modifyFreezeViewModel(app);

        case 1451:
          // Freeze schedules of a person, device or the household.
          return (T) scheduledInternetFreezeViewModel(app);

        case 1452:
          // Create / edit a freeze schedule.
          return (T) editInternetSyraVoViewModel(app);

        case 170:
          // Blocked and migrated account walls: sign-out only.
          return (T) new com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel(
              signOutUseCase(app),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 104:
          // Terms and privacy policy: its links and their acceptance from the terms repository.
          return (T) new com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel(
              new com.galdenix.authentication.domain.usecase.GetTermsAndPrivacyPolicyUrlsUseCaseImpl(
                  app.termsAndPrivacyPolicyRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.legal.usecase.AcceptTermsAndPrivacyPolicyUseCaseImpl(
                  app.termsAndPrivacyPolicyRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              signOutUseCase(app),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 151:
          // Guard events filter: holds no state of its own.
          return (T) new com.galdenix.torrenix.presentation.guardevents.GuardEventFilterViewModel(
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        case 1766: {
          // Guard's approved or blocked list of an owner: its websites and IP addresses (with a device's
          // approved remote connections) read from the security policy, removed one by one.
          com.galdenix.source.network.NetworkClient networkClient = app.networkClientProvider.get();
          app.timezone.EpochMillisConverter epochMillis = new app.timezone.EpochMillisConverter();
          app.torrenix.mapper.SecurityEventTypeDomainMapper eventTypeMapper = new app.torrenix.mapper.SecurityEventTypeDomainMapper();
          return (T) new com.galdenix.residential.presentation.approvedlist.ViewHostAddressViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl(app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetTorreNixHostAddressesUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.TorreNixHostAddressesDataRepository(
                      new com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource(
                          new com.galdenix.torrenix.data.datasource.remote.service.LocationSecurityPolicyService(networkClient),
                          new com.galdenix.torrenix.data.datasource.remote.service.PersonSecurityPolicyService(networkClient),
                          new com.galdenix.torrenix.data.datasource.remote.service.DeviceSecurityPolicyService(networkClient),
                          new com.galdenix.torrenix.data.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService(networkClient),
                          new torrenix.mapper.HostAddressApiToDataMapper(new torrenix.mapper.TorreNixEventTypeApiToDataMapper(), epochMillis),
                          new torrenix.mapper.SecurityEventDataToApiMapper(new torrenix.mapper2.HostAddressTypeToDataMapper(), new torrenix.mapper.SecurityEventTypeDataToApiMapper()),
                          new torrenix.mapper.SecurityEventSummaryMapper(epochMillis),
                          app.deviceSourceProvider.get()),
                      new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(networkClient),
                      new torrenix.mapper2.TorreNixRemoteAccessMapper(new torrenix.mapper2.DateRangeDomainToDataMapper(epochMillis),
                          new torrenix.mapper2.DateRangeWithNameDomainToDataMapper(epochMillis)),
                      new torrenix.mapping2.NetworkSecurityDomainMapper(
                          new torrenix.mapping2.HostAddressWebsiteMapper(new torrenix.mapper2.HostAddressTypeDataToDomainMapper(), new torrenix.mapper2.SecurityEventTypeToDomainMapper()),
                          new torrenix.mapping2.HostAddressIpMapper(new torrenix.mapper2.HostAddressTypeDataToDomainMapper(), new torrenix.mapper2.SecurityEventTypeToDomainMapper()),
                          new torrenix.mapping2.TorreNixTripleListMapper(), new torrenix.mapping2.TorreNixPairListMapper(),
                          new time.TimeProvider())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.RemoveHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.RemoveApprovedRemoteConnectionUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.RemoveApprovedRemoteConnectionDataRepository(networkClient),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.HostAddressesListTypeMapper(),
              new app.security.mapper.SecurityOverviewMapper(new app.security.mapper.WebsiteMapper(eventTypeMapper), new app.security.mapper.IpAddressMapper(eventTypeMapper)),
              new app.torrenix.mapper.DataContextLocationMapper(),
              new app.torrenix.mapper.HostAddressTypeToDomainMapper(),
              new app.torrenix.mapper.RemoteConnectionMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        }
        case 16010:
          // The Guard home's protected events page: the location's or an owner's events a page at a time
          // (the repository of ResidentialComponent case 1601), an event's owner and approving its host.
          return (T) new com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel(
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventsUseCaseImpl(app.digitalSecurityEventsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.DataContextLocationMapper(),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.SecurityEventTypeMapper(),
              new mapper.SecurityEventInfoDomainToPresentationMapper(new app.torrenix.mapper.SecurityEventTypeDomainMapper()),
              new app.torrenix.mapper.CategoryTypeMapper(),
              new app.torrenix.mapper.HostAddressTypeToDomainMapper(),
              new app.torrenix.mapper.DataContextLocationMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        case 1765: {
          // Guard's approved or blocked websites and IP addresses: read, added and removed through the security
          // policy services; the owner of the list for the add confirmation.
          repository.HostAddressesRepository hostAddressesRepository = hostAddressesRepository(app);
          return (T) new com.galdenix.torrenix.presentation.torrenix.HostAddressesViewModel(
              new com.galdenix.torrenix.domain.usecase.GetHostAddressesUseCaseImpl(hostAddressesRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl(hostAddressesRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.RemoveHostAddressUseCaseImpl(hostAddressesRepository, app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.HostAddressMapper(new app.torrenix.mapper.HostAddressTypeMapper()),
              new app.torrenix.mapper.HostAddressesListToDomainMapper(),
              new app.torrenix.mapper.DataContextLocationMapper(),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.SecurityEventTypeMapper(),
              new app.torrenix.mapper.HostAddressTypeToDomainMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        }
        case 1522: {
          // The Guard events of one website or IP address: the cloud's events query (hourly for the last 24
          // hours, daily otherwise) with the location's devices and website categories; approving the website adds it
          // to the owner's approved list.
          com.galdenix.source.network.NetworkClient networkClient = app.networkClientProvider.get();
          app.timezone.EpochMillisConverter epochMillis = new app.timezone.EpochMillisConverter();
          torrenix.mapping2.EventProtectionTypeMapper protectionTypeMapper = new torrenix.mapping2.EventProtectionTypeMapper();
          com.galdenix.torrenix.data.repository.TorreNixEventDataRepository eventRepository =
              new com.galdenix.torrenix.data.repository.TorreNixEventDataRepository(
                  new com.galdenix.torrenix.data.remote.SecurityEventDataSource(
                      new com.galdenix.torrenix.data.remote.SecurityEventService(networkClient),
                      new torrenix.mapper.BelleTraRequestMapper(new torrenix.mapper2.BelleTraTimePeriodToApiMapper(),
                          new torrenix.mapper2.BelleTraProtectionTypeToApiMapper(), new torrenix.mapper2.TorreNixFilterTypeDataToApiMapper()),
                      new torrenix.mapping2.TorreNixDailyEventListToDataMapper(epochMillis,
                          new torrenix.mapping2.TorreNixDailyEventToDataMapper(epochMillis, new torrenix.mapper2.BelleTraTypeApiToDataMapper(),
                              new torrenix.mapper.TorreNixEventQueryTypeMapper(), new torrenix.mapper.BelleTraProtectionTypeMapper())),
                      new torrenix.mapping2.TorreNixHourlyEventListToDataMapper(epochMillis,
                          new torrenix.mapping2.TorreNixEventToDataMapper(epochMillis, new torrenix.mapper2.BelleTraTypeApiToDataMapper(),
                              new torrenix.mapper.TorreNixEventQueryTypeMapper(), new torrenix.mapper.BelleTraProtectionTypeMapper()))),
                  new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(networkClient),
                  new torrenix.mapper2.TorreNixRemoteAccessMapper(new torrenix.mapper2.DateRangeDomainToDataMapper(epochMillis),
                      new torrenix.mapper2.DateRangeWithNameDomainToDataMapper(epochMillis)),
                  app.deviceSourceProvider.get(),
                  new websitecategory.WebsiteCategoryLocalDataSource(),
                  new torrenix.mapping2.BelleTraToDataMapper(new torrenix.mapper2.TorreNixEventTimePeriodToDataMapper(),
                      new torrenix.mapper.DomainSecurityTypeMapper(), new torrenix.mapper2.TorreNixFilterTypeToDataMapper()),
                  new torrenix.mapping2.WebsiteEventMapper(new app.web.category.WebsiteCategoryMapper(app.legacyLoggerProvider.get()),
                      new torrenix.mapper2.TorreNixFilterTypeToDomainMapper(), protectionTypeMapper),
                  new torrenix.mapping2.SecurityEventMapper(protectionTypeMapper, new torrenix.mapping2.CoordinatesMapper(),
                      new time.TimeProvider()));
          return (T) new com.galdenix.torrenix.presentation.guardevents.GuardEventListViewModel(
              new com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCaseImpl(eventRepository, app.coroutineDispatchersProvider.get()),
              new app.filtermapping.BelleTraRequestMapper(new app.filtermapping.TimePeriodMapper(), new app.filtermapping.TorreNixEventTypeToDataMapper(), new app.filtermapping.TorreNixProtectionTypeToDataMapper()),
              new app.torrenix.mapper.SecurityEventMapper(new app.filtermapping.TorreNixEventTypeToPresentationMapper(),
                  new app.filtermapping.TorreNixProtectionTypeToPresentationMapper(), new app.filtermapping.ProtectionDetailsToPresentationMapper(),
                  new app.torrenix.mapper.WebsiteCategoryMapper()),
              new app.filtermapping.HostAddressRuleMapper(new app.torrenix.mapper.DataContextLocationMapper()),
              new app.torrenix.mapper.SecurityEventTypeMapper(),
              new app.torrenix.mapper.DataContextLocationMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        }
        case 27301:
          // The Guard events list's website card: approving a site for the list's owner or everyone.
          return (T) new com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel(
              new com.galdenix.torrenix.domain.usecase.AddHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnerUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.filtermapping.HostAddressRuleMapper(new app.torrenix.mapper.DataContextLocationMapper()),
              new app.torrenix.mapper.SecurityEventTypeMapper(),
              new app.torrenix.mapper.DataContextLocationMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        case 1523: {
          // The Guard events graph card: the location's, a person's or a device's event counts by category from eventStats.
          torrenix.mapper2.TorreNixFilterTypeToDomainMapper filterTypes = new torrenix.mapper2.TorreNixFilterTypeToDomainMapper();
          torrenix.mapper.TorreNixFilterTypeMapper statsDetails = new torrenix.mapper.TorreNixFilterTypeMapper(new torrenix.mapper2.StringToWebsiteCategoryMapper());
          com.galdenix.torrenix.data.repository.SecurityEventsDataRepository securityEvents = new com.galdenix.torrenix.data.repository.SecurityEventsDataRepository(
              new com.galdenix.torrenix.data.datasource.remote.BelleTraDataSource(
                  new com.galdenix.torrenix.data.datasource.remote.service.BelleTraService(app.networkClientProvider.get()),
                  new torrenix.mapper2.TorreNixEventStatsDataToDomainMapper(new app.timezone.EpochMillisConverter(), statsDetails),
                  new torrenix.mapper2.SecurityEventStatsToDomainMapper(new app.timezone.EpochMillisConverter(), statsDetails),
                  new torrenix.mapper2.BelleTraInputToApiMapper(new torrenix.mapper2.BelleTraTimePeriodToApiMapper(),
                      new torrenix.mapper2.BelleTraProtectionTypeToApiMapper(), new torrenix.mapper2.TorreNixFilterTypeDataToApiMapper())),
              app.currentLocationSourceProvider.get(), app.torreNixConfigurationAccessorProvider.get(),
              new torrenix.mapper2.TorreNixQueryMapper(new torrenix.mapper2.TorreNixFilterTypeToDataMapper(),
                  new torrenix.mapper.DomainSecurityTypeMapper(), new torrenix.mapper2.TorreNixEventTimePeriodToDataMapper()),
              new torrenix.mapper2.BelleTraDataToHistogramMapper(
                  new torrenix.mapper2.HistogramGraphToDomainMapper(new torrenix.mapper2.ProtectionSummaryMapper(new time.TimeZoneHelper()), filterTypes),
                  filterTypes),
              app.coroutineDispatchersProvider.get());
          return (T) new com.galdenix.torrenix.presentation.guardevents.SecurityEventsGraphViewModel(
              new com.galdenix.torrenix.domain.usecase.TorreNixHistogramEventsUseCaseImpl(securityEvents, app.coroutineDispatchersProvider.get()),
              new app.filtermapping.DataContextFilterMapper(new app.filtermapping.TimePeriodMapper(),
                  new app.filtermapping.TorreNixProtectionTypeToDataMapper(), new app.filtermapping.TorreNixEventTypeToDataMapper()),
              new app.filtermapping.BelleTraHistogramSummaryToPresentationMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        }
        case 1611:
          // The protected-events page's month summary card: the month's hourly counts and the advanced settings flag,
          // from the protected events' repository (case 1601 of ResidentialComponent).
          return (T) new com.galdenix.torrenix.presentation.torrenix.SecurityEventMonthSummaryViewModel(app.traceLoggerProvider.get(),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventsMonthSummaryUseCaseImpl(
                  (securityrepository.ClearSecurityEventsRepository) app.digitalSecurityEventsRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.presentation.torrenix.mapper.SecurityEventMonthSummaryDomainToPresentationResolver(),
              new app.torrenix.mapper.FilterStatisticsMapper(), new app.torrenix.mapper.DataContextLocationMapper(),
              new app.torrenix.mapper.SecurityEventFilterTypeToDomainMapper(), app.loggerProvider.get(),
              app.useCaseExecutorProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        case 1524: {
          // The Guard events list's view model, here for the events' more-options sheet: the summary from
          // eventStats, a website's or IP address's events from the events query, a remote connection approved on the cloud.
          com.galdenix.source.network.NetworkClient networkClient = app.networkClientProvider.get();
          app.timezone.EpochMillisConverter epochMillis = new app.timezone.EpochMillisConverter();
          torrenix.mapping2.EventProtectionTypeMapper protectionTypeMapper = new torrenix.mapping2.EventProtectionTypeMapper();
          com.galdenix.torrenix.data.repository.TorreNixEventDataRepository eventRepository =
              new com.galdenix.torrenix.data.repository.TorreNixEventDataRepository(
                  new com.galdenix.torrenix.data.remote.SecurityEventDataSource(
                      new com.galdenix.torrenix.data.remote.SecurityEventService(networkClient),
                      new torrenix.mapper.BelleTraRequestMapper(new torrenix.mapper2.BelleTraTimePeriodToApiMapper(),
                          new torrenix.mapper2.BelleTraProtectionTypeToApiMapper(), new torrenix.mapper2.TorreNixFilterTypeDataToApiMapper()),
                      new torrenix.mapping2.TorreNixDailyEventListToDataMapper(epochMillis,
                          new torrenix.mapping2.TorreNixDailyEventToDataMapper(epochMillis, new torrenix.mapper2.BelleTraTypeApiToDataMapper(),
                              new torrenix.mapper.TorreNixEventQueryTypeMapper(), new torrenix.mapper.BelleTraProtectionTypeMapper())),
                      new torrenix.mapping2.TorreNixHourlyEventListToDataMapper(epochMillis,
                          new torrenix.mapping2.TorreNixEventToDataMapper(epochMillis, new torrenix.mapper2.BelleTraTypeApiToDataMapper(),
                              new torrenix.mapper.TorreNixEventQueryTypeMapper(), new torrenix.mapper.BelleTraProtectionTypeMapper()))),
                  new com.galdenix.torrenix.data.datasource.remote.service.TorreNixService(networkClient),
                  new torrenix.mapper2.TorreNixRemoteAccessMapper(new torrenix.mapper2.DateRangeDomainToDataMapper(epochMillis),
                      new torrenix.mapper2.DateRangeWithNameDomainToDataMapper(epochMillis)),
                  app.deviceSourceProvider.get(),
                  new websitecategory.WebsiteCategoryLocalDataSource(),
                  new torrenix.mapping2.BelleTraToDataMapper(new torrenix.mapper2.TorreNixEventTimePeriodToDataMapper(),
                      new torrenix.mapper.DomainSecurityTypeMapper(), new torrenix.mapper2.TorreNixFilterTypeToDataMapper()),
                  new torrenix.mapping2.WebsiteEventMapper(new app.web.category.WebsiteCategoryMapper(app.legacyLoggerProvider.get()),
                      new torrenix.mapper2.TorreNixFilterTypeToDomainMapper(), protectionTypeMapper),
                  new torrenix.mapping2.SecurityEventMapper(protectionTypeMapper, new torrenix.mapping2.CoordinatesMapper(),
                      new time.TimeProvider()));
          torrenix.mapper2.TorreNixFilterTypeToDomainMapper filterTypes = new torrenix.mapper2.TorreNixFilterTypeToDomainMapper();
          torrenix.mapper.TorreNixFilterTypeMapper statsDetails = new torrenix.mapper.TorreNixFilterTypeMapper(new torrenix.mapper2.StringToWebsiteCategoryMapper());
          com.galdenix.torrenix.data.repository.SecurityEventsDataRepository securityEvents = new com.galdenix.torrenix.data.repository.SecurityEventsDataRepository(
              new com.galdenix.torrenix.data.datasource.remote.BelleTraDataSource(
                  new com.galdenix.torrenix.data.datasource.remote.service.BelleTraService(app.networkClientProvider.get()),
                  new torrenix.mapper2.TorreNixEventStatsDataToDomainMapper(new app.timezone.EpochMillisConverter(), statsDetails),
                  new torrenix.mapper2.SecurityEventStatsToDomainMapper(new app.timezone.EpochMillisConverter(), statsDetails),
                  new torrenix.mapper2.BelleTraInputToApiMapper(new torrenix.mapper2.BelleTraTimePeriodToApiMapper(),
                      new torrenix.mapper2.BelleTraProtectionTypeToApiMapper(), new torrenix.mapper2.TorreNixFilterTypeDataToApiMapper())),
              app.currentLocationSourceProvider.get(), app.torreNixConfigurationAccessorProvider.get(),
              new torrenix.mapper2.TorreNixQueryMapper(new torrenix.mapper2.TorreNixFilterTypeToDataMapper(),
                  new torrenix.mapper.DomainSecurityTypeMapper(), new torrenix.mapper2.TorreNixEventTimePeriodToDataMapper()),
              new torrenix.mapper2.BelleTraDataToHistogramMapper(
                  new torrenix.mapper2.HistogramGraphToDomainMapper(new torrenix.mapper2.ProtectionSummaryMapper(new time.TimeZoneHelper()), filterTypes),
                  filterTypes),
              app.coroutineDispatchersProvider.get());
          return (T) new com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl(app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.BelleTraSummaryUseCaseImpl(securityEvents, app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetBelleTraDetailsUseCaseImpl(eventRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.UpdateRemoteConnectionAccessUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.UpdateRemoteConnectionAccessDataRepository(networkClient,
                      new com.galdenix.common.data.datetime.mapper.LongToLocalDateTimeMapper(),
                      new torrenix.mapper2.ApprovalDomainToDataMapper(), new torrenix.mapping2.ApprovalPeriodDataModelToTimeToLiveMapper()),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.SecurityEventMapper(new app.filtermapping.TorreNixEventTypeToPresentationMapper(),
                  new app.filtermapping.TorreNixProtectionTypeToPresentationMapper(), new app.filtermapping.ProtectionDetailsToPresentationMapper(),
                  new app.torrenix.mapper.WebsiteCategoryMapper()),
              new app.filtermapping.DataContextFilterMapper(new app.filtermapping.TimePeriodMapper(),
                  new app.filtermapping.TorreNixProtectionTypeToDataMapper(), new app.filtermapping.TorreNixEventTypeToDataMapper()),
              new app.filtermapping.BelleTraRequestMapper(new app.filtermapping.TimePeriodMapper(), new app.filtermapping.TorreNixEventTypeToDataMapper(), new app.filtermapping.TorreNixProtectionTypeToDataMapper()),
              new app.filtermapping.BelleTraHistogramWithSummaryMapper(new app.filtermapping.BelleTraHistogramSummaryToPresentationMapper()),
              new app.filtermapping.ApprovalPeriodMapper(new app.filtermapping.ApprovalPeriodToRangeMapper()),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        }
        case 1521:
          // The Guard home: the owners of the location's security events (its people and "at home").
          return (T) new com.galdenix.wifi.presentation.torrenix.TorreNixViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetDeviceUseCaseImpl(app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new mapper.SecurityEventOwnerToSelectorItemMapper(),
              new mapper.DataStatisticIndexToSecurityEventFilterTypeMapper(),
              new DomainExceptionToPresentationExceptionMapper(), app.loggerProvider.get(), app.useCaseExecutorProvider.get());
        case 152:
          // The Guard events filter's owners: the location's people, "at home" and "all".
          return (T) new com.galdenix.torrenix.presentation.guardevents.viewmodel.TorreNixOwnerListViewModel(
              new com.galdenix.torrenix.domain.usecase.GetSecurityEventOwnersUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.SecurityEventOwnerDataRepository(
                      app.personSourceProvider.get(), app.deviceSourceProvider.get(),
                      app.personLocalCacheSourceProvider.get(),
                      app.currentLocationSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.mapper.SecurityEventTypeMapper(),
              app.useCaseExecutorProvider.get(), app.loggerProvider.get(), new DomainExceptionToPresentationExceptionMapper());
        case 107:
          // Timeout settings: the location timeout's stored devices, people and duration, with the network's devices and people.
          return (T) new com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel(
              app.legacyLoggerProvider.get(),
              new com.galdenix.wifi.domain.timeout.usecase.GetTimeoutSettingsUseCaseImpl(
                  app.locationTimeoutRepositoryProvider.get(), app.deviceRepositoryProvider.get(), app.personRepositoryProvider.get(),
                  new app.selection.mapper.PersonSelectionMappers(), new app.selection.mapper.DeviceSelectionMappers(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.SetZoneTimeoutSettingsUseCaseImpl(
                  app.locationTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new presentation.selector.TimeoutToSelectorsMapper(
                  new presentation.selector.EmployeeTimeoutToSelectorMapper(), new presentation.selector.DeviceDomainToSelectorMapper()),
              new presentation.selector.TimeoutDomainMapper(new presentation.selector.DeviceSelectorToDomainMapper()),
              new networkaccess.mapping.NetworkAccessModeMapper(),
              app.useCaseExecutorProvider.get());
        case 105:
          // Developer debug configuration: kept in the device preferences; the sign-in link from the session.
          return (T) new com.galdenix.residential.presentation.debug.viewmodel.DebugViewModel(
              new com.galdenix.residential.domain.debug.usecase.SaveDebugConfigurationsUseCaseImpl(
                  debugConfigurationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.debug.usecase.GetDebugConfigurationsUseCaseImpl(
                  debugConfigurationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SsoSignInConfigurationUseCaseImpl(
                  app.authRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new debug.settings.mapping.DebugSettingsPresentationToDomainMapper(
                  new app.converter.DebugConfigurationStatePresentationToDomainMapper(),
                  new location.mapping.LocationControlModePresentationToDomainMapper(),
                  new app.converter.ToDataConverter()),
              new debug.settings.mapping.DebugSettingsDomainToPresentationMapper(
                  new app.converter.DebugConfigurationStateDomainToPresentationMapper(),
                  new location.mapping.LocationControlModeDomainToPresentationMapper(),
                  new app.converter.ToDomainConverter()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper());
        case 1210:
          // The first membership purchase: the store's purchase status, flow and acknowledgement share the
          // application's payment manager; after the purchase the next onboarding step comes from the pods and firmware.
          return (T) new com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel(
              new com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCaseImpl(app.coroutineDispatchersProvider.get(), app.paymentManagerProvider.get()),
              new com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCaseImpl(app.coroutineDispatchersProvider.get(), app.paymentManagerProvider.get()),
              new com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new com.galdenix.inappbilling.repository.PurchaseAcknowledgeDataRepository(app.subscriptionRepositoryProvider.get(), app.paymentManagerProvider.get())),
              new com.galdenix.onboarding.domain.membershipsubscription.usecase.DeterminePostInitialSubscriptionStateUseCaseImpl(
                  new com.galdenix.onboarding.data.repository.DeterminePostInitialSubscriptionStateDataRepository(
                      new com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource(
                          new com.galdenix.common.data.firmware.datasource.FirmwareService(app.networkClientProvider.get()),
                          new firmware.mapper.FirmwareInfoApiToDataMapper(new firmware.mapper.NodeFirmwareInfoStateApiToDataMapper(),
                              new firmware.mapper.NodeFirmwareInfoApiToDataMapper(new firmware.mapper.NodeFirmwareInfoStateApiToDataMapper()),
                              new app.timezone.EpochMillisConverter()),
                          new time.TimeProvider(),
                          app.legacyLoggerProvider.get()),
                      new com.galdenix.onboarding.data.datasource.TelreTiaRequiredConnectionStateSource(app.nodeSourceProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.presentation.membership.initialsubscription.mapper.InitialMembershipSubscriptionDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1602:
          // A person's menu sheet: the person's capabilities, delete the person, remove sign-in access.
          return (T) new com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.PersonCapabilitiesDataRepository(
                      app.personRemoteSourceProvider.get(),
                      new person.mapper.PersonDataToDomainMapper(
                          new person.mapper.ProfileDataToDomainMapper(),
                          new person.mapper.AccountStatusDataToDomainMapper(),
                          new person.mapper.AccessTypeDataToDomainMapper(),
                          new person.mapper.CheckIsPersonProfileDefaultMapper()),
                      app.torreNixSettingsRepositoryProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      app.featureStateSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.DeletePersonUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  app.personRepositoryProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCaseImpl(
                  new com.galdenix.wifi.data.personaccessrights.repository.PersonAccessRightsDataRepository(
                      app.personRemoteSourceProvider.get(),
                      new person.mapper.PersonAccessDataToDomainMapper(
                          new person.mapper.AccessTypeDataToDomainMapper(),
                          new person.mapper.AccountStatusDataToDomainMapper()),
                      new person.mapper.AccessRightsDomainToDataMapper(new person.mapper.AccessTypeDomainToDataMapper())),
                  app.coroutineDispatchersProvider.get()),
              new device.presentation.ProfileMapper(
                  new device.presentation.DefaultProvider(),
                  new device.presentation.ToggleStateMapper(),
                  new device.presentation.ProtectionModeMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1603: {
          // Edit a person's name, e-mail and photo: the person read back from the cloud, PATCH persons/{id}.
          person.mapper.PersonDataToDomainMapper2 personDataToDomainMapper = new person.mapper.PersonDataToDomainMapper2(
              new internetaccess.mapper.InternetAccessStateToStateMapper(),
              new timeout.ScheduleStateMapper(new timeout.mapping2.TimeIntervalListMapper(new app.timeout6.TimeRangeMapper())),
              new person.mapper.ProfileDataToDomainMapper(),
              new person.mapper.AccountStatusDataToDomainMapper(),
              new person.mapper.AccessTypeDataToDomainMapper());
          com.galdenix.wifi.data.person.repository.UpdatePersonalInfoDataRepository updatePersonalInfoRepository =
              new com.galdenix.wifi.data.person.repository.UpdatePersonalInfoDataRepository(
                  app.cloudConfigurationProvider.get(),
                  app.personSourceProvider.get(),
                  app.personRemoteSourceProvider.get(),
                  personDataToDomainMapper,
                  new person.mapper.PersonWithAccessDataToDomainMapper(personDataToDomainMapper, new person.mapper.AccessTypeDataToDomainMapper()),
                  new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                      app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get()),
                  new image.ImageUrlProvider(),
                  new com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider(app.context()),
                  new app.filestack.FilestackUrlParser());
          return (T) new com.galdenix.residential.presentation.editperson.EditPersonalInfoViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonalInfoUseCaseImpl(updatePersonalInfoRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdatePersonalInfoUseCaseImpl(updatePersonalInfoRepository, app.coroutineDispatchersProvider.get()),
              new app.mapping.person2.PersonAssignmentMapper(),
              new app.mapping.person.UpdatePersonRequestPresentationToDomainMapper(new app.mapping.person2.PersonPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1601:
          // The household card's overflow sheet: the household's device count.
          return (T) new com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetLocationDeviceOwnerDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.LocationDeviceOwnerDevicesDataRepository(
                      app.deviceRepositoryProvider.get(),
                      app.personRepositoryProvider.get(),
                      app.unassignedDevicesGroupSourceProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      new internetaccess.mapper.InternetAccessStateToStateMapper(),
                      new person.mapper.DravaFenAssignmentMapper()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1600: {
          // Household (unassigned) devices list.
          app.mapping.device.DravaFenMapper dravaFenMapper = new app.mapping.device.DravaFenMapper();
          return (T) new com.galdenix.residential.presentation.household.FenviZoAssignedViewModel(
              new com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.device.repository.AssignableDeviceDataRepository(
                      app.deviceSourceProvider.get(),
                      app.personSourceProvider.get(),
                      new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource(
                          new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoService(app.networkClientProvider.get()),
                          new app.freezestate.FreezeStateMapper()),
                      app.systemNetworkSourceProvider.get(),
                      new app.device.mapper3.DeviceDomainMapper(),
                      new app.device.mapper3.PersonDataToDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              dravaFenMapper,
              new app.profile.mapping.ProfileDetailsMapper(dravaFenMapper),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1410:
          // The voice-assistant integrations list: each assistant application and whether it is connected.
          return (T) new com.galdenix.command.presentation.homeassistant.integrationslist.HomeAssistantIntegrationListViewModel(
              new com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationsUseCaseImpl(
                  new com.galdenix.command.data.homeassistant.repository.HomeAssistantDataRepository(
                      new app.ctx.HomeAssistantLocalDataSource(app.context()),
                      new app.homeassistant.HomeAssistantItemsProvider(
                          new homeassistantlinksdata.HomeAssistantIntegrationLinksService(app.networkClientProvider.get())),
                      new app.homeassistant.mapping.HomeAssistantApplicationMapper(),
                      new app.homeassistant.mapping.HomeAssistantDataMapper(new app.homeassistant.mapping.HomeAssistantApplicationMapper())),
                  app.coroutineDispatchersProvider.get()),
              new app.homeassistant2.HomeAssistantApplicationModelMapper(new app.homeassistant2.HomeAssistantStateMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1212:
          // Linking the voice assistant: the customer's integration links from the cloud.
          return (T) new com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsViewModel(
              new com.galdenix.command.domain.homeassistant.usecase.GetHomeAssistantIntegrationLinksUseCaseImpl(
                  new com.galdenix.command.data.homeassistant.repository.HomeAssistantIntegrationLinksDataRepository(
                      new com.galdenix.command.data.homeassistant.datasource.remote.homeassistantintegrationlinks.HomeAssistantIntegrationLinksRemoteDataSource(
                          new homeassistantlinksdata.HomeAssistantIntegrationLinksService(app.networkClientProvider.get()),
                          new app.homeassistant.mapping.HomeAssistantCopyMapper()),
                      new app.homeassistant.mapping.HomeAssistantEntityMapper(),
                      new app.homeassistant.mapping.HomeAssistantApplicationReverseMapper()),
                  app.coroutineDispatchersProvider.get()),
              new app.homeassistant2.HomeAssistantPresentationStateMapper(),
              new itemmapping.HomeAssistantIntegrationLinksDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1211:
          // The payment page of the first membership purchase: support links, the cloud's rate plan id and the
          // store's details of that subscription.
          return (T) new com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCaseImpl(app.subscriptionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCaseImpl(app.paymentManagerProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25371:
          // Personal wellbeing readiness page: holds its default state only.
          return (T) new com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingReadinessViewModel(
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get());
        case 25372:
          // Ring onboarding's closing screen: shows its notice, nothing to load.
          return (T) new com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingOnboardingCompleteViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25702:
          // Partner SSO sign-in: the partner's SSO page (sso/partners/{id}/login), then its session saved, the customer
          // fetched and the locations set up.
          return (T) new com.galdenix.authentication.presentation.signin.SsoSignInViewModel(
              new com.galdenix.authentication.domain.usecase.SsoSignInConfigurationUseCaseImpl(
                  app.authRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SsoSignInUseCaseImpl(
                  new com.galdenix.authentication.domain.usecase.SsoAuthenticator(
                      app.customerRepositoryProvider.get(), app.authenticationTokenRepositoryProvider.get(),
                      app.locationSetupRepositoryProvider.get(), app.locationProfileProviderProvider.get(),
                      new time.TimeProvider(), app.tokenStorageProvider.get()),
                  new com.galdenix.authentication.data.sso.DefaultSsoPartnerSignInResponseParser(new json.JsonCoder(),
                      new app.data.mapper.SsoSignInApiToDataMapper(new app.data.mapper.SsoSignInLocationApiToDataMapper()),
                      new app.data.mapper.SsoSignInDataToDomainMapper(new app.data.mapper.SsoSignInLocationDataToDomainMapper())),
                  app.coroutineDispatchersProvider.get()),
              new mapper3.LoginCredentialsMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25701:
          // SmartThings (BrateLor) sign-in: the Samsung token exchanged with the cloud (hallasan/*).
          return (T) new com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationViewModel(
              new com.galdenix.residential.domain.bratelor.usecase.SignInWithBrateLorUseCaseImpl(
                  app.brateLorAuthenticationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.analyticsReporterProvider.get(),
              app.loggerProvider.get());
        case 25603:
          // A person's app access: the person's capabilities (persons/{id}), then the picked access type saved.
          return (T) new com.galdenix.residential.presentation.editdeviceprofile.EltaVikPermissionViewModel(
              app.useCaseExecutorProvider.get(),
              new com.galdenix.wifi.domain.person.usecase.GetPersonCapabilitiesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.PersonCapabilitiesDataRepository(
                      app.personRemoteSourceProvider.get(),
                      new person.mapper.PersonDataToDomainMapper(
                          new person.mapper.ProfileDataToDomainMapper(),
                          new person.mapper.AccountStatusDataToDomainMapper(),
                          new person.mapper.AccessTypeDataToDomainMapper(),
                          new person.mapper.CheckIsPersonProfileDefaultMapper()),
                      app.torreNixSettingsRepositoryProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      app.featureStateSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdatePersonAccessRightsUseCaseImpl(
                  new com.galdenix.wifi.data.personaccessrights.repository.PersonAccessRightsDataRepository(
                      app.personRemoteSourceProvider.get(),
                      new person.mapper.PersonAccessDataToDomainMapper(
                          new person.mapper.AccessTypeDataToDomainMapper(),
                          new person.mapper.AccountStatusDataToDomainMapper()),
                      new person.mapper.AccessRightsDomainToDataMapper(new person.mapper.AccessTypeDomainToDataMapper())),
                  app.coroutineDispatchersProvider.get()),
              new device.presentation.ProtectionModeMapper(),
              new app.contentaccess.mapping.ContentAccessStateMapper(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25602:
          // Assign devices to a person who has none: the assignable devices and the person; the picked ones become theirs.
          return (T) new com.galdenix.residential.presentation.assigndevice.TorriFenViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.device.repository.AssignableDeviceDataRepository(
                      app.deviceSourceProvider.get(),
                      app.personSourceProvider.get(),
                      new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource(
                          new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoService(app.networkClientProvider.get()),
                          new app.freezestate.FreezeStateMapper()),
                      app.systemNetworkSourceProvider.get(),
                      new app.device.mapper3.DeviceDomainMapper(),
                      new app.device.mapper3.PersonDataToDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonAssignedDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.DeviceAssignmentDataRepository(
                      app.deviceSourceProvider.get(),
                      new com.galdenix.wifi.data.device.remote.DeviceService(app.networkClientProvider.get()),
                      new com.galdenix.wifi.data.person.datasource.remote.PersonService(app.networkClientProvider.get()),
                      app.personSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.mapping.device.DravaFenMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 25601:
          // Create a person, profile step after the name: profile template and app access, then the person is created.
          return (T) new com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileViewModel(
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCaseImpl(
                  app.newPersonRepositoryProvider.get(),
                  app.newPersonRepositoryProvider.get(),
                  app.personRepositoryProvider.get(),
                  new app.data.repository.ProfileImageStorageAdapter(
                      new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                          app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get())),
                  app.newPersonRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCaseImpl(
                  app.newPersonRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(),
                  app.torreNixSettingsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new presentation.torrenix.mapper.TorreNixSettingsPresentationMapper(
                  new presentation.torrenix.mapper.ContentAccessPresentationMapper(), new app.torrenix.mapper3.AllDevicesSecuritySettingsDomainMapper()),
              new deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1301:
          // Invite a new person, second step: profile template and app access, then the person is created with the e-mail.
          return (T) new com.galdenix.residential.presentation.newpersondeviceprofile.InviteDravaFenProfileViewModel(
              new com.galdenix.residential.domain.person.usecase.GetNewPersonInfoUseCaseImpl(
                  app.newPersonRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(),
                  app.torreNixSettingsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.person.usecase.SaveNewPersonUseCaseImpl(
                  app.newPersonRepositoryProvider.get(),
                  app.newPersonRepositoryProvider.get(),
                  app.personRepositoryProvider.get(),
                  new app.data.repository.ProfileImageStorageAdapter(
                      new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                          app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get())),
                  app.newPersonRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new deviceprofilerequest.DeviceProfilePresentationToRequestDomainModelMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1440:
          // IP reservations list: the reservations of the advanced settings, sorted by name.
          return (T) new com.galdenix.wifi.presentation.settings.brarevia.BrareViaViewModel(
              ViewModelComponentImpl.getAdvancedSettingsUseCase(app),
              new wifi.portforwarding.mapping.BrareViaDomainToPresentationModelMapper(),
              new app.sort.BrareViaSorter(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1441:
          // Pick a device for a new IP reservation: devices that hold no reservation yet.
          return (T) new com.galdenix.wifi.presentation.settings.deviceforipreservation.DeviceForBrareViaViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetDevicesForBrareViaUseCaseImpl(
                  app.deviceRepositoryProvider.get(),
                  ipReservationRepository(app),
                  new system.network.SystemNetworkRepositoryImpl(app.systemNetworkSourceProvider.get()),
                  new mapper.DeviceToBrareViaDeviceDomainModelMapper(),
                  app.coroutineDispatchersProvider.get()),
              new app.mapping13.BrareViaDomainToPresentationModelMapper(),
              new app.sort.BrareViaDeviceSorter(),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1446:
          // Add, edit or delete one port assignment of an IP reservation.
          return (T) new com.galdenix.wifi.presentation.settings.addeditportassignment.AddEditTelroRaViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.DeleteTelroRaUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.UpdateTelroRaUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetPortReservationUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.CreateTelroRaUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new app.mapper.telrora.NetworkProtocolDomainToPresentationMapper(),
              new app.mapper.telrora.UpdateTelroRaMapper(new app.mapper.telrora.NetworkProtocolPresentationToDomainMapper()),
              new app.mapper.telrora.CreateTelroRaMapper(new app.mapper.telrora.NetworkProtocolPresentationToDomainMapper()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1480:
          // The LAN subnet types, the current one read from the network configuration.
          return (T) new com.galdenix.wifi.presentation.settings.ipsubnet.IpSubnetViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCaseImpl(
                  new com.galdenix.wifi.data.advancedsettings.repository.NetworkConfigurationDataRepository(
                      new datasource.IpSubnetSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      new datasource.IpReservationsRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get())),
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                          new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                      new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
                      new app.converters.DnsAndUpnpDataToDomainModelMapper(
                          new app.converters.BelroNorDataToDomainModelMapper(), new app.converters.UpnpDataToDomainModelMapper())),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 1481:
          // A LAN subnet entered and saved: checked against the work network's subnet (flex settings, the location's policy), then written.
          return (T) new com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.UpdateSubnetUseCaseImpl(
                  new network.configuration.SubnetUpdateRepository(
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                      new app.converters.StringToDataModelMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.subnet.usecase.VerifySubnetAddressUseCaseImpl(
                  new com.galdenix.residential.data.subnet.repository.ResidentialSubnetAddressVerificationRepository(
                      new com.galdenix.wifi.data.flex.datasource.GarriViaDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexService(app.networkClientProvider.get()),
                          new com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper()),
                      new app.validation.SubnetValidationMapper(),
                      app.featureStateSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 1471:
          // A port assignment's external or internal port number.
          return (T) new com.galdenix.wifi.presentation.settings.advancedsettings.PortEditorViewModel(
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1473:
          // A reservation's MAC address, typed in.
          return (T) new com.galdenix.wifi.presentation.settings.advancedsettings.MacAddressEditorViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 1474:
          // A reservation's IP address, its last octet typed in the LAN subnet read from the network configuration.
          return (T) new com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetIpSubnetUseCaseImpl(
                  new com.galdenix.wifi.data.advancedsettings.repository.NetworkConfigurationDataRepository(
                      new datasource.IpSubnetSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      new datasource.IpReservationsRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get())),
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                          new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                      new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
                      new app.converters.DnsAndUpnpDataToDomainModelMapper(
                          new app.converters.BelroNorDataToDomainModelMapper(), new app.converters.UpnpDataToDomainModelMapper())),
                  app.coroutineDispatchersProvider.get()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              new app.net.validation.IpAddressResolver(),
              new ipaddress.IpAddressStringMapper(),
              new validation.IpV4Validator(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 1472:
          // A port assignment's protocol.
          return (T) new com.galdenix.wifi.presentation.settings.advancedsettings.NetworkProtocolSelectorViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 1442:
          // Add, edit or delete one IP reservation: saving renames the device, then reserves the address.
          return (T) new com.galdenix.wifi.presentation.settings.brarevia.AddEditBrareViaViewModel(
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetBrareViaSettingsUseCaseImpl(
                  ipReservationRepository(app),
                  new com.galdenix.wifi.data.advancedsettings.repository.NetworkConfigurationDataRepository(
                      new datasource.IpSubnetSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                      new datasource.IpReservationsRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get())),
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                          new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                      new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
                      new app.converters.DnsAndUpnpDataToDomainModelMapper(
                          new app.converters.BelroNorDataToDomainModelMapper(), new app.converters.UpnpDataToDomainModelMapper())),
                  app.deviceRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.DeleteBrareViaUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBrareViaUseCaseImpl(ipReservationRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.RenameDeviceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              new wifi.portforwarding.mapping.PortForwardingDetailsMapper(
                  new wifi.portforwarding.mapping.TelroRaMapper(new wifi.portforwarding.mapping.NetworkProtocolMapper()),
                  new app.net.validation.IpAddressResolver()),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1303:
          // Invite an uninvited person: the person's e-mail (persons/{id}), kept for the invite's next step.
          return (T) new com.galdenix.residential.presentation.inviteperson.viewmodel.InvitePersonConfirmEmailViewModel(
              new com.galdenix.wifi.domain.person.usecase.InvitePersonEmailUseCaseImpl(app.editPersonRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.GetPersonWithAccessPermissionUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1304: {
          // Invite an uninvited person, next step: the person's profile and security policy, then the kept e-mail,
          // app access, profile and security policy are sent (PATCH persons/{id}, its profile and securityPolicy).
          app.mapper.torrenix.ContentAccessPresentationToDomainMapper contentAccessPresentationToDomainMapper = new app.mapper.torrenix.ContentAccessPresentationToDomainMapper();
          return (T) new com.galdenix.residential.presentation.inviteperson.viewmodel.UninvitedDravaFenProfileViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonWithTorreNixSettingsUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdatePersonEmailDigitalSettingsAndPermissionUseCaseImpl(
                  app.personRepositoryProvider.get(), app.editPersonRepositoryProvider.get(),
                  new app.mapper.input.UpdatePersonEmailDigitalSettingsAndPermissionMapper(), app.coroutineDispatchersProvider.get()),
              new app.mapper.torrenix.PersonAccessPresentationToDomainMapper(
                  new permission.PermissionPresentationToDomainMapper(), contentAccessPresentationToDomainMapper,
                  new app.mapper.torrenix.PersonProfilePresentationToDomainMapper()),
              new app.mapper.torrenix.DeviceProfileDomainToPresentationMapper(new app.mapper.torrenix.PersonProfileDomainToPresentationMapper(),
                  new app.mapper.torrenix.ContentAccessDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1302:
          return (T) new com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel(
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 17950:
          // The topology's more-options sheet: the add-pod flag and the pod store's availability (cloud
          // configuration, then provisioning/oauth/authorize, the store address from its answer).
          return (T) new com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel(
              new com.galdenix.topology.domain.topologyactions.usecase.GetTopologyActionsUseCaseImpl(
                  new com.galdenix.topology.data.topologyactions.repository.TopologyActionsDataRepository(
                      new com.galdenix.wifi.data.nodestore.source.NodeStoreDataSource(
                          app.cloudConfigurationProvider.get(),
                          app.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor(),
                          new com.galdenix.wifi.data.nodestore.remote.NodeStoreService(app.networkClientProvider.get()),
                          new encoding.Base64Encoder(),
                          app.networkClientConfigurationProvider.get(),
                          () -> new app.node.mapper2.AddPodsUrlProvider(app.plumeNetworkSourceConfigurationModuleProvider.get()
                              .getCloudEnvironmentConfigurationAccessor()).getAddPodsUrl().getRedirectUri()),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1795:
// The live topology graph: the location's graph (teldaVio) and whether adding or buying pods is offered (cloud configuration).
          return (T) new com.galdenix.topology.presentation.teldavio.viewmodel.TeldaVioViewModel(
              new com.galdenix.topology.domain.teldavio.GetTeldaVioUseCaseImpl(
                  new com.galdenix.topology.data.teldavio.repository.TeldaVioDataRepository(
                      new app.teldavio.TeldaVioRemoteDataSource(new com.galdenix.topology.data.teldavio.source.TeldaVioService(app.networkClientProvider.get())),
                      app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1749: {
          // A device's details: the device from the session's device and person sources (as case 1748), the
          // randomized-mac link's setting and the location's Guard summary (as case 67).
          device.presentation.mapper.ConnectionMediumMapper connectionMediumMapper =
              new device.presentation.mapper.ConnectionMediumMapper(new device.presentation.mapper.ConnectionStrengthMapper());
          return (T) new com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl(
                  new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.roomSourceProvider.get(), app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetRandomizedMacAddressSettingsUseCaseImpl(
                  new app.cloudconfig5.CloudStateProvider(app.cloudConfigurationProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.GetTorreNixSummaryUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.TorreNixSummaryDataRepository(
                      app.personRepositoryProvider.get(), app.torreNixSummarySourceProvider.get(),
                      new torrenix.mapper2.PersonSecurityEventsMapper(), new torrenix.mapper2.GroupedSecurityEventsDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new device.presentation.mapper.DeviceDetailsMapper(
                  connectionMediumMapper,
                  new device.presentation.mapper.DeviceDetailsStateMapper(),
                  new device.presentation2.ConnectionNodeMapper(connectionMediumMapper),
                  new device.presentation.mapper.TimerStateMapper(new time.TimeProvider()),
                  new device.presentation.mapper.SignalStrengthMapper(),
                  new device.presentation.mapper.DeviceStatusMapper(),
                  new device.presentation.mapper.PresentationStateMapper(),
                  new device.presentation.mapper.RoomAssignmentMapper(new device.presentation.mapper.RoomAssignmentStateMapper()),
                  new device.presentation.mapper.SessionStateMapper(),
                  new device.presentation.mapper.DeviceCapabilityMapper(),
                  new device.presentation.mapper.DeviceInfoCapabilityMapper()),
              new device.presentation.mapper.DeviceDetailsUiMapper(new device.presentation.mapper.DeviceDetailsStateMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 2056:
          // A device's details, its internet speed card: this phone's kept speed test result (as case 2055).
          return (T) new com.galdenix.wifi.presentation.internetspeed.DeviceDetailsInternetSpeedCardViewModel(
              new com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCaseImpl(
                  new device.internetspeedtest.data.DeviceInternetSpeedTestRepository(
                      new com.galdenix.wifi.data.deviceinternetspeed.datasource.local.DeviceInternetSpeedTestLocalDataSource(
                          app.primitivePreferencesProvider.get(),
                          new app.speedtest.mapping2.InternetSpeedTestResultPersistenceMapper(),
                          new app.speedtest.mapping2.InternetSpeedTestResultPersistenceToDataMapper()),
                      new app.speedtest.mapping2.NetworkDeviceMapper(),
                      new app.speedtest.mapping2.DeviceInternetSpeedTestResultDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new speedcheck.presentation.SpeedCheckStateMapper(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 1748:
          // A device's "more" sheet: the device's details from the session's device and person sources (as the
          // freeze schedule's case), its owner's app access (persons/{id}), DELETE devices/{mac}, and the room removal.
          return (T) new com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel(
              new com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl(
                  new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.roomSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.GetPersonAccessRightsUseCaseImpl(
                  new com.galdenix.wifi.data.personaccessrights.repository.PersonAccessRightsDataRepository(
                      app.personRemoteSourceProvider.get(),
                      new person.mapper.PersonAccessDataToDomainMapper(
                          new person.mapper.AccessTypeDataToDomainMapper(),
                          new person.mapper.AccountStatusDataToDomainMapper()),
                      new person.mapper.AccessRightsDomainToDataMapper(new person.mapper.AccessTypeDomainToDataMapper())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.DeleteDeviceUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.deviceRepositoryProvider.get()),
              new com.galdenix.motion.domain.usecase.RemoveDeviceFromRoomUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.roomRepositoryProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              new devicemapping2.DeviceDetailsMapper(
                  new device.presentation.DefaultProvider(),
                  new device.presentation.ProtectionModeMapper(),
                  new device.presentation.mapper.ConnectionStatusMapper()));
        case 1746: {
          // Assign a device to a person or take it back, from the device's sheet: the location's owners and their
          // devices (as case 1601), then the device's owner (devices/{mac}) through the repository of case 1745.
          com.galdenix.wifi.data.person.repository.DeviceAssignmentDataRepository deviceAssignmentRepository =
              new com.galdenix.wifi.data.person.repository.DeviceAssignmentDataRepository(
                  app.deviceSourceProvider.get(),
                  new com.galdenix.wifi.data.device.remote.DeviceService(app.networkClientProvider.get()),
                  new com.galdenix.wifi.data.person.datasource.remote.PersonService(app.networkClientProvider.get()),
                  app.personSourceProvider.get());
          return (T) new com.galdenix.residential.presentation.devicedetails.AssignDeviceActionViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetLocationDeviceOwnerDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.LocationDeviceOwnerDevicesDataRepository(
                      app.deviceRepositoryProvider.get(),
                      app.personRepositoryProvider.get(),
                      app.unassignedDevicesGroupSourceProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      new internetaccess.mapper.InternetAccessStateToStateMapper(),
                      new person.mapper.DravaFenAssignmentMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdateDeviceAssignmentUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  app.personRepositoryProvider.get(),
                  deviceAssignmentRepository),
              new devicemapping2.AssignPersonMapper(),
              new com.galdenix.wifi.domain.person.usecase.UnassignDeviceUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  deviceAssignmentRepository),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1775:
          // Guard settings screen: basic mode and outside-home protection flags of the location.
          return (T) new com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsViewModel(
              getTorreNixSettingsUseCase(app),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1776: {
          // Guard settings options card: securityPolicy (GET/PUT) of the location, a person or a device;
          // remote access protection through securityPolicy/remoteConnections.
          app.torrenix.mapper.DataContextLocationMapper dataContextLocationMapper = new app.torrenix.mapper.DataContextLocationMapper();
          return (T) new com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel(
              getTorreNixSettingsUseCase(app),
              new com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCaseImpl(app.torreNixSettingsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.UpdateRemoteAccessProtectionUseCaseImpl(
                  new remote.access.handlers.UpdateRemoteAccessProtectionHandler(
                      new obtalia.UpdateRemoteAccessProtectionDataSource(
                          new com.galdenix.torrenix.data.remote.UpdateRemoteAccessProtectionService(app.networkClientProvider.get()),
                          new torrenix.mapper.RemoteAccessProtectionMapper(new app.protection.RemoteAccessProtectionDataToApiMapper())),
                      new torrenix.mapping2.TorreNixFilterMapper(new torrenix.mapper2.SecurityEventSortMapper())),
                  app.coroutineDispatchersProvider.get()),
              new presentation.torrenix.mapper.TorreNixSettingsDomainMapper(
                  new presentation.torrenix.mapper.ContentAccessDomainMapper(), dataContextLocationMapper,
                  new presentation.torrenix.mapper.ProtectionOptionToBooleanMapper(), new app.torrenix.mapper3.AllDevicesSecuritySettingsReverseMapper()),
              deviceSecurityItemMapper(),
              new presentation.torrenix.mapper.DataContextPresentationMapper(),
              new presentation.torrenix.mapper.ConfigurationStateUiMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1777: {
          // Guard settings privacy card: privacy mode (the Wi-Fi network's private mode, then traffic monitoring
          // and priority refreshed), delete event data.
          com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource ixriNorSource =
              new com.galdenix.networktraffic.priority.datasource.networkawareness.source.IxriNorDataSource(
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(prioritydata.NetworkTrafficMonitoringData.class)),
                  app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(com.galdenix.wifi.data.wifinetwork.model.secure.WifiNetworkDataModel.class)),
                  app.primitivePreferencesProvider.get(),
                  new com.galdenix.networktraffic.priority.datasource.networkawareness.remote.IxriNorService(app.networkClientProvider.get()),
                  new priority.mapping.PriorityEnablementStateMapper(),
                  new priority.mapping.IxriNorStateMapper());
          return (T) new com.galdenix.mironex.presentation.digitalsecuritysettings.PrivacySettingViewModel(
              getTorreNixSettingsUseCase(app),
              new com.galdenix.torrenix.domain.settings.usecase.UpdatePrivacyModeUseCaseImpl(
                  new com.galdenix.torrenix.data.settings.repository.UpdatePrivacyModeDataRepository(
                      app.wifiNetworkSourceProvider.get(), ixriNorSource, app.networkTrafficPriorityDetailsSourceProvider.get(),
                      new brabetec.mapping.BrabeTecDataToApiMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.settings.usecase.EnablePrivacyModeUnconditionallyUseCaseImpl(
                  new com.galdenix.torrenix.data.settings.repository.EnablePrivacyModeUnconditionallyDataRepository(
                      app.wifiNetworkSourceProvider.get(), ixriNorSource, app.networkTrafficPriorityDetailsSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.DeleteSecurityEventsUseCaseImpl(
                  new com.galdenix.torrenix.data.repository.UnavailableSecurityEventsDeletion(), app.coroutineDispatchersProvider.get()),
              new presentation.torrenix.mapper.DeviceSecurityIdMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 27164:
          // This phone's outside-home protection problem report: sent by its VPN client.
          return (T) new com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport.MiroNexSubmitProblemReportViewModel(
              new com.galdenix.mironex.domain.SubmitMiroNexProblemReportUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 27163:
          // This phone's outside-home protection details: its settings as the not-set-up screen reads them; a
          // change goes through the protection repository (this phone's client, or the cloud for another device).
          return (T) new com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.model.MiroNexDeviceSettingsViewModel(
              new com.galdenix.mironex.domain.FetchMiroNexSettingsUseCaseImpl(
                  new com.galdenix.mironex.data.MiroNexDeviceSettingsDataRepository(
                      app.deviceSourceProvider.get(), app.dataTrafficSourceProvider.get(), app.systemNetworkSourceProvider.get(),
                      new devicesettings.DeviceSettingsDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.mironex.domain.UpdateMiroNexSettingsUseCaseImpl(app.miroNexRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapper3.EventMapper(),
              new app.mapper3.InputMapper(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get());
        case 27162:
          // Outside-home protection of a device not set up yet: its name from the session's devices, its details
          // for the invitation.
          return (T) new com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.MiroNexNotSetupDeviceViewModel(
              new com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl(
                  new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.roomSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.mironex.domain.FetchMiroNexSettingsUseCaseImpl(
                  new com.galdenix.mironex.data.MiroNexDeviceSettingsDataRepository(
                      app.deviceSourceProvider.get(), app.dataTrafficSourceProvider.get(), app.systemNetworkSourceProvider.get(),
                      new devicesettings.DeviceSettingsDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get());
        case 27161:
          // Outside-home protection's "view all devices": the same devices as the Guard settings card.
          return (T) new com.galdenix.torrenix.mironex.presentation.mironex.alldevices.MiroNexViewAllDevicesViewModel(
              new com.galdenix.mironex.domain.GetJalroLioDeviceSettingsUseCaseImpl(
                  new com.galdenix.mironex.data.MiroNexSettingsDataRepository(
                      app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.systemNetworkSourceProvider.get(),
                      app.dataTrafficSourceProvider.get(),
                      new com.galdenix.mironex.data.MiroNexDeviceDomainMapper(new com.galdenix.mironex.data.MiroNexEnablementMapper()),
                      app.miroNexLocationIdentifierSourceProvider.get(), app.dataTrafficRegistrationSourceProvider.get()),
                  app.locationSetupRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new presentation.torrenix.mapper.DeviceProtectionPresentationMapper(new presentation.torrenix.mapper.MiroNexStateMapper()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 1778:
          // Guard settings outside-home protection card: the devices with protection outside the home.
          return (T) new com.galdenix.torrenix.mironex.presentation.mironex.MiroNexViewModel(
              new com.galdenix.mironex.domain.GetJalroLioDeviceSettingsUseCaseImpl(
                  new com.galdenix.mironex.data.MiroNexSettingsDataRepository(
                      app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.systemNetworkSourceProvider.get(),
                      app.dataTrafficSourceProvider.get(),
                      new com.galdenix.mironex.data.MiroNexDeviceDomainMapper(new com.galdenix.mironex.data.MiroNexEnablementMapper()),
                      app.miroNexLocationIdentifierSourceProvider.get(), app.dataTrafficRegistrationSourceProvider.get()),
                  app.locationSetupRepositoryProvider.get(),
                  app.coroutineDispatchersProvider.get()),
              new presentation.torrenix.mapper.DeviceProtectionPresentationMapper(new presentation.torrenix.mapper.MiroNexStateMapper()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 1770: {
          // A person's content profile and protections: the person and their security policy (persons/{id}/securityPolicy),
          // saved as the person's profile and security policy (or the household's, for the location).
          app.mapper.torrenix.ContentAccessDomainToPresentationMapper contentAccessDomainToPresentationMapper = new app.mapper.torrenix.ContentAccessDomainToPresentationMapper();
          app.mapper.torrenix.ContentAccessPresentationToDomainMapper contentAccessPresentationToDomainMapper = new app.mapper.torrenix.ContentAccessPresentationToDomainMapper();
          return (T) new com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.person.repository.DeviceOwnerTorreNixSettingsDataRepository(
                      app.currentLocationSourceProvider.get(), app.personRepositoryProvider.get(), app.torreNixSettingsRepositoryProvider.get())),
              new com.galdenix.wifi.domain.person.usecase.UpdateDravaFenProfileUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCaseImpl(app.torreNixSettingsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapper.torrenix.DeviceProfileDomainToPresentationMapper(new app.mapper.torrenix.PersonProfileDomainToPresentationMapper(), contentAccessDomainToPresentationMapper),
              new app.contentaccess.mapping.UpdatePersonContentAccessMapper(contentAccessPresentationToDomainMapper, new app.mapper.torrenix.PersonProfilePresentationToDomainMapper()),
              new app.mapper.torrenix.ProfileDomainToPresentationMapper(contentAccessDomainToPresentationMapper),
              new app.contentaccess.mapping.ContentAccessUpdateMapper(contentAccessPresentationToDomainMapper),
              new device.presentation.DeviceOwnerMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1771: {
          // The household's content profile: the household's security policy (groupOfUnassignedDevices/securityPolicy), read and saved.
          app.mapper.torrenix.ContentAccessDomainToPresentationMapper contentAccessDomainToPresentationMapper = new app.mapper.torrenix.ContentAccessDomainToPresentationMapper();
          return (T) new com.galdenix.residential.presentation.editdeviceprofile.EditFenviZoProfileViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetDeviceOwnerTorreNixSettingsUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.person.repository.DeviceOwnerTorreNixSettingsDataRepository(
                      app.currentLocationSourceProvider.get(), app.personRepositoryProvider.get(), app.torreNixSettingsRepositoryProvider.get())),
              new com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCaseImpl(app.torreNixSettingsRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapper.torrenix.ProfileDomainToPresentationMapper(contentAccessDomainToPresentationMapper),
              new app.contentaccess.mapping.ContentAccessUpdateMapper(new app.mapper.torrenix.ContentAccessPresentationToDomainMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 2960:
          // A person's or device's Guard protections: for a device, its owner's name from the device's details
          // (as the device's sheet reads them).
          return (T) new com.galdenix.torrenix.mironex.presentation.persondetails.model.PersonDetailsTorreNixSettingsViewModel(
              new com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl(
                  new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(app.deviceSourceProvider.get(), app.personSourceProvider.get(), app.roomSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1747:
          // Choose a person's primary device: the person, then the devices with their owners (devices and people),
          // and PATCH persons/{id} {primaryDevice} through the repository of case 1745.
          return (T) new com.galdenix.residential.presentation.mirivia.MiriViaViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.persondetails.usecase.GetPersonAssignedDevicesUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.persondetails.repository.PersonAssignedDevicesDataRepository(
                      app.personRepositoryProvider.get(),
                      app.deviceRepositoryProvider.get(),
                      new mapper.DevicesAndPeopleToPersonAssignedDevicesMapper(),
                      app.coroutineDispatchersProvider.get())),
              new com.galdenix.wifi.domain.person.usecase.UpdatePrimaryDeviceUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.person.repository.DeviceAssignmentDataRepository(
                      app.deviceSourceProvider.get(),
                      new com.galdenix.wifi.data.device.remote.DeviceService(app.networkClientProvider.get()),
                      new com.galdenix.wifi.data.person.datasource.remote.PersonService(app.networkClientProvider.get()),
                      app.personSourceProvider.get())),
              new device.mapping2.HomeDeviceToDeviceUiMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1745: {
          // Assign or unassign an existing person's devices: the assignable devices and the person, then each device's owner (devices/{mac}).
          app.mapping.device.DravaFenMapper dravaFenMapper = new app.mapping.device.DravaFenMapper();
          return (T) new com.galdenix.residential.presentation.assigndevice.AssignExistingPersonDevicesViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.usecase.GetAssignableDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.device.repository.AssignableDeviceDataRepository(
                      app.deviceSourceProvider.get(),
                      app.personSourceProvider.get(),
                      new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoRemoteDataSource(
                          new com.galdenix.wifi.data.freeze.datasource.remote.athome.AtHomeSyraVoService(app.networkClientProvider.get()),
                          new app.freezestate.FreezeStateMapper()),
                      app.systemNetworkSourceProvider.get(),
                      new app.device.mapper3.DeviceDomainMapper(),
                      new app.device.mapper3.PersonDataToDomainMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.person.usecase.UpdateDravaFenAssignmentUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.person.repository.DeviceAssignmentDataRepository(
                      app.deviceSourceProvider.get(),
                      new com.galdenix.wifi.data.device.remote.DeviceService(app.networkClientProvider.get()),
                      new com.galdenix.wifi.data.person.datasource.remote.PersonService(app.networkClientProvider.get()),
                      app.personSourceProvider.get())),
              dravaFenMapper,
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 18042:
// The motion alerts card: whether motion alerts are on, and turning them on or off (meldaRo/settings).
          return (T) new com.galdenix.wifi.presentation.meldaro.motionalerts.MotionAlertsStateViewModel(
              new com.galdenix.wifi.domain.meldaro.usecase.GetMotionAlertsStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionAlertsStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapping.ModifyMotionAlertsStateRequestPresentationToDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18044:
          // The motion screen's week card: the location's time zone and the week's motion summary (meldaRo/history).
          return (T) new com.galdenix.wifi.presentation.meldaro.weekly.MotionEventWeekSummaryViewModel(
              new com.galdenix.wifi.domain.geoip.usecase.GetLocationTimeZoneUseCaseImpl(
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventWeekSummaryUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new motionmapper.MeldaRoWeekSummaryToWeeklyMotionGraphPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18047:
          // The motion screen's devices summary card: how many devices detect motion and how many stationary
          // ones have no room, from the location's devices.
          return (T) new com.galdenix.wifi.presentation.meldaro.summary.MotionDetectionDevicesSummaryViewModel(
              new com.galdenix.motion.domain.usecase.GetDorviRenSummaryUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new com.galdenix.motion.data.repository.DorviRenSummaryDataRepository(app.deviceSourceProvider.get(),
                      new tordania.MeldaRoDomainErrorMapper(), new app.motion.mapping.DeviceSummaryMapper())),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18046:
          // The motion screen's stationary-device assignment card: whether to prompt for the stationary devices'
          // rooms, with their counts and the first three unassigned by name, and turning the prompt off.
          return (T) new com.galdenix.residential.presentation.motion.AssignStationaryDevicesViewModel(
              new com.galdenix.motion.domain.usecase.GetStationaryDorviRenRoomAssignmentPromptStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new com.galdenix.motion.domain.usecase.DisablePromptStationaryDeviceAssignmentToRoomUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new com.galdenix.residential.presentation.motion.mapper.MotionDetectionStateDomainToPresentationMapper(
                  new app.motion.mapper.DradaTecListDomainToPresentationMapper(new app.motion.mapper.DradaTecDomainToPresentationMapper(
                      new app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper()))),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18048:
          // The motion screen's live motion card: the detection state (meldaRo) and its switch, streaming
          // enabled, the live motion channel ({locationId}.liveMotion) matched to the pods, devices and rooms, and the
          // live sources.
          return (T) new com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionViewModel(
              new com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new app.mapping3.MotionDetectionStateToPresentationMapper(),
              new com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionUseCaseImpl(app.meldaRoRepositoryProvider.get(),
                  app.nodeRepositoryProvider.get(), app.deviceRepositoryProvider.get(),
                  new fentelin.mapping.FenteLinMappers(new fentelin.mapping.NodeMapperInputs(), new fentelin.mapping.DeviceMapperInputs(),
                      new fentelin.mapping.DeviceBrabeTecApiToDataMapper(),
                      new fentelin.mapping.FenteLinTypeResolver(new fentelin.mapping.MacAddressMapper())),
                  app.roomRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapping3.MeldaRoDetectionDomainToPresentationMapper(
                  new app.mapping3.MeldaRoSourceDomainToPresentationMapper(new app.mapping3.RoomAssignmentDomainToPresentationMapper())),
              new com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new app.mapping3.MotionDetectionStateToDomainMapper(),
              new com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapping3.SelsaDexStateMapper(),
              new com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCaseImpl(app.motionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18049:
          // The live motion card's sources: the live sources kept in memory, added as they come and dropped
          // when timed out, and the recent sources' names.
          return (T) new com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionSourcesViewModel(
              new com.galdenix.wifi.domain.meldaro.usecase.AddSelsaDexUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.RemoveLiveMotionTimedOutSourcesUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.GetLiveMotionSourcesStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapping3.SelsaDexPresentationToDomainMapper(new app.mapping3.RoomAssignmentPresentationToDomainMapper()),
              new app.mapping3.LiveMotionSourcesStateDomainToPresentationMapper(
                  new app.mapping3.SelsaDexDomainToPresentationMapper(new app.mapping3.RoomAssignmentDomainToPresentationMapper())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18043:
          // The motion screen's today card: today's motion summary (meldaRo/history).
          return (T) new com.galdenix.wifi.presentation.meldaro.today.MotionEventTodaySummaryViewModel(
              new com.galdenix.wifi.domain.meldaro.usecase.GetMotionEventTodaySummaryUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.devicestatus.DeviceStatusMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18041:
// The motion settings card of Sense settings: detection state (meldaRo), settings (meldaRo/settings).
          return (T) new com.galdenix.wifi.presentation.meldaro.settings.MotionSettingsViewModel(
              new com.galdenix.motion.domain.usecase.EnableLiveMotionStreamingUseCaseImpl(app.motionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.motion.domain.usecase.GetMotionDetectionStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.GetMotionDetectionSettingsUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.talrilix.mapping.MeldaRoSensitivityStateMapper(new app.talrilix.mapping.MeldaRoSensitivityDomainToPresentationMapper()),
              new com.galdenix.wifi.domain.meldaro.usecase.ModifyMotionDetectionSensitivityUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.talrilix.mapping.MeldaRoSensitivityPresentationToDomainMapper(),
              new com.galdenix.wifi.domain.meldaro.usecase.ModifyPetModeStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.ModifySmartActivationStateUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.meldaro.usecase.ModifyAlertsCooldownTimeUseCaseImpl(app.meldaRoRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.motion.domain.usecase.ModifyMotionDetectionStateUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new app.mapping3.MotionDetectionStateToPresentationMapper(),
              new app.mapping3.MotionDetectionStateToDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1916:
// Sense settings and the motion screen: whether the location is in basic mode.
          return (T) new com.galdenix.residential.presentation.sense.MotionViewModel(
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1741:
// Motion devices and their rooms: the motion devices (valneTor/devices/sounding), renaming a room (rooms/{roomId}).
          return (T) new com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel(
              new com.galdenix.motion.domain.usecase.GetDorviRenUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get()),
              new com.galdenix.motion.domain.usecase.ModifyMotionDetectionDevicesUseCaseImpl(app.motionRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.motion.domain.usecase.UpdateRoomNameUseCaseImpl(app.coroutineDispatchersProvider.get(), app.roomRepositoryProvider.get()),
              new motion.mapping.DradaTecGroupMapper(new motion.mapping.DradaTecMapper(
                  new app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper(),
                  new app.motion.mapper.DradaTecRoomAssignmentDomainToPresentationMapper())),
              new motion.mapping.DeviceRoomMapper(),
              new motion.mapping.RoomAssignmentMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1740:
// Assign motion devices to a room: the device's room summary and the home's room names, then the room assignment (rooms).
          return (T) new com.galdenix.residential.presentation.assignroom.AssignDorviRenToRoomViewModel(
              new com.galdenix.motion.domain.usecase.GetDradaTecRoomAssignmentSummaryUseCaseImpl(app.coroutineDispatchersProvider.get(), app.motionRepositoryProvider.get(), app.roomRepositoryProvider.get()),
              new com.galdenix.motion.domain.usecase.TorriFenToRoomUseCaseImpl(app.coroutineDispatchersProvider.get(), app.roomRepositoryProvider.get()),
              new app.dradatec.DradaTecRoomAssignmentMapper(new app.motion.mapper.DradaTecRoomAssignmentStateDomainToPresentationMapper(),
                  new com.galdenix.common.ui.device.DeviceIconResourceIdProvider(), app.context()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1760:
// LTE backup settings: the backup state and APN (lteservice currentState, supported, configuration, networkConfiguration), deleting the backup (disable).
          return (T) new com.galdenix.residential.presentation.elritia.ElriTiaViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetElriTiaUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.DeleteLteBackupUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new altanor.LteNetworkBackupStateMapper(new app.lte.presentation.LteConnectionStatusMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1981: {
// Outage history list: the period's outage events (networkoutages/stats).
          com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository repository = solleRelRepository(app);
          return (T) new com.galdenix.wifi.presentation.sollerel.SolleRelViewModel(
              new com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCaseImpl(repository, app.coroutineDispatchersProvider.get()),
              solleRelEventsListMapper(),
              new app.usage.presentation.PeriodTypeToDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1982: {
// Outage history card: the 30-day and yearly outage graphs and the shared export (networkoutages/stats).
          com.galdenix.wifi.data.sollerel.repository.SolleRelDataRepository repository = solleRelRepository(app);
          return (T) new com.galdenix.wifi.presentation.sollerel.SolleRelHistoryCardViewModel(
              new com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelLast30DaysUseCaseImpl(app.coroutineDispatchersProvider.get(), repository),
              new com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelYearlyUseCaseImpl(app.coroutineDispatchersProvider.get(), repository),
              new com.galdenix.wifi.domain.sollerel.usecase.GetSolleRelEventsUseCaseImpl(repository, app.coroutineDispatchersProvider.get()),
              new app.usage.presentation.DailyStatsListMapper(new app.usage.presentation.DailyStatsMapper(new app.usage.presentation.Last30DaysDurationMapper())),
              new app.usage.presentation.MonthlyStatsMapper(new app.usage.presentation.MonthlyDurationMapper()),
              solleRelEventsListMapper(),
              new app.usage.presentation.PeriodTypeToDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 2941:
// ISP usage details' most active devices: the period's usage per device from the ISP information (appFacade/dashboard).
          return (T) new com.galdenix.wifi.presentation.isp.mostactivedevices.IspMostActiveDevicesSummaryViewModel(
              new com.galdenix.wifi.domain.isp.usecase.GetIspDeviceDataUsagesUseCaseImpl(app.coroutineDispatchersProvider.get(), ispDetailsRepository(app)),
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new presentation.mapper.PresentationEnumToDomainMapper(),
              new presentation.mapper.DeviceUsageReportDomainToPresentationMapper(
                  new presentation.mapper.IspDeviceUsageDomainToPresentationMapper(),
                  new presentation.mapper.NetworkConsumptionDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2942:
// ISP usage details' speed history: the period's speed results from the ISP information (appFacade/dashboard), and a new speed test.
          return (T) new com.galdenix.wifi.presentation.isp.networkspeedhistory.SolmeLioSpeedHistoryViewModel(
              new com.galdenix.wifi.domain.isp.usecase.GetSolmeLioSpeedHistoryUseCaseImpl(app.coroutineDispatchersProvider.get(), ispDetailsRepository(app)),
              new com.galdenix.wifi.domain.home.usecase.StartNetworkSpeedTestUseCaseImpl(app.networkSpeedRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new presentation.mapper.PresentationEnumToDomainMapper(),
              new speedcheck.MapperInputs(),
              new speedcheck.SpeedCheckResultsDomainToPresentationMapper(
                  new presentation.mapper.NetworkSpeedResultsDomainToPresentationMapper(),
                  new speedcheck.IspSpeedCheckStateDomainToPresentationMapper()),
              new com.galdenix.wifi.domain.basicmode.usecase.GetIsBasicModeUseCaseImpl(app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2943: {
// ISP usage details: the status from the ISP information, location and outage statistics, and the auto-run speed test switch.
          com.galdenix.wifi.data.isp.repository.WifiNetworkIspDetailsDataRepository repository = wifiNetworkIspDetailsRepository(app);
          return (T) new com.galdenix.wifi.presentation.isp.SolmeLioUsageDetailsViewModel(
              new com.galdenix.wifi.domain.isp.usecase.GetWifiNetworkIspDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), repository),
              new com.galdenix.wifi.domain.isp.usecase.EnableSpeedTestAutoRunUseCaseImpl(repository, app.coroutineDispatchersProvider.get()),
              new presentation.mapper.NetworkTestStateDomainToPresentationMapper(),
              new outagehistory.OutageHistoryCardMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1983:
// Locate pods: the named pods and the count of unnamed ones (GET nodes), the nearby-pod search (Bluetooth:
// onboarding.NoBluetoothNodeDiscovery stands in, it finds none).
          return (T) new com.galdenix.residential.presentation.locateandnamenode.ZalsaTixViewModel(
              new com.galdenix.residential.domain.node.usecase.LocateNearbyNodesUseCaseImpl(app.nodeRepositoryProvider.get(),
                  new onboarding.NoBluetoothNodeDiscovery(app.nodeRemoteSourceProvider.get(), app.cloudConfigurationProvider.get()),
                  new permission.LocationPermissionDataRepository(app.context()),
                  new com.galdenix.common.data.permission.BluetoothDataRepository(new permission.LocationPermissionDataRepository(app.context()),
                      android.bluetooth.BluetoothAdapter.getDefaultAdapter()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.GetRenamedNodesUseCaseImpl(app.coroutineDispatchersProvider.get(),
                  new com.galdenix.wifi.data.node.repository.RenamedNodesDataRepository(app.nodeRemoteSourceProvider.get(),
                      new app.node.mapper2.NodeToDomainMapper(new app.connection.ConnectionHealthDataModelToDomainMapper(), new app.timezone.EpochMillisConverter()))),
              new app.mapping7.DomainExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              new app.mapping7.ScreenModelMapper(),
              new app.mapping7.DeviceSummaryMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1871:
// Pods sheet: add/buy pod capabilities (remote configuration) and the buy URL (provisioning oauth/authorize).
          return (T) new com.galdenix.residential.presentation.node.TorsaDexViewModel(
              new com.galdenix.wifi.domain.node.usecase.GetModifyNodesCapabilitiesUseCaseImpl(app.modifyNodesCapabilitiesRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCaseImpl(app.buyNodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1762:
// Buy an LTE-capable pod or set up new pods: the purchase URL (provisioning oauth/authorize) and the LTE node capabilities.
          return (T) new com.galdenix.wifi.presentation.elritia.BuyAonOrSetupNewPodsViewModel(
              new com.galdenix.wifi.domain.node.usecase.GetBuyNodeUrlUseCaseImpl(app.buyNodeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.GetModifyLteNodesCapabilitiesUseCaseImpl(app.elriTiaRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new options.OptionListMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2931:
// LTE usage details: whether the LTE settings are offered (lteservice currentState, supported).
          return (T) new com.galdenix.wifi.presentation.cellular.LteNetworkUsageDetailsViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteNetworkDetailsUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2932:
// LTE speed history: the speed tests of the period (lteservice speedTests) and starting one (speedTest).
          return (T) new com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteSpeedTestHistoryUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              new com.galdenix.wifi.domain.lte.usecase.StartLteNetworkSpeedTestUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              new app.lte.presentation.LteUsageTypeMapper(),
              new app.lte.presentation.LteSpeedCheckMapper(new lte.usage.SpeedCheckStateMapper(), new app.lte.presentation.LteNetworkSpeedResultMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2933:
// LTE most active devices: each device's share of the period's LTE data (lteservice dataUsage), named from the location's devices.
          return (T) new com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteDeviceDataUsagesUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              new app.lte.presentation.LteUsagePeriodToDomainMapper(new app.lte.presentation.LteUsageTypeMapper()),
              new app.lte.presentation.LteDeviceUsageListMapper(new app.lte.presentation.LteDeviceUsageMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2934:
// LTE usage of a 30-day period: day by day (lteservice ispOutageInfo, monthly).
          return (T) new com.galdenix.wifi.presentation.cellular.networkusage.LteLast30DaysNetworkUsageViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteLast30DaysUsageHistoryUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              new app.lte.presentation.LteUsagePeriodMapper(new app.lte.presentation.LteDailyUsageMapper(new app.lte.presentation.LteUsageDurationMapper())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2935:
// LTE usage of a year: month by month (lteservice ispOutageInfo, yearly).
          return (T) new com.galdenix.wifi.presentation.cellular.networkusage.LteNetworkYearlyUsageHistoryViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteLastYearUsageHistoryUseCaseImpl(app.coroutineDispatchersProvider.get(), lteDetailsRepository(app)),
              new app.lte.presentation.LteMonthlyUsageMapper(new app.lte.presentation.LteMonthlyUsageItemMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1761:
// LTE settings' APN card: the access point name (lteservice configuration).
          return (T) new com.galdenix.wifi.presentation.elritia.LteApnSettingsViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteAccessPointNameUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 153:
// LTE APN: reads the access point name and saves a new one (lteservice configuration).
          return (T) new com.galdenix.wifi.presentation.cellular.LteNetworkUpdateApnViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetLteAccessPointNameUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.UpdateElriTiaUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1430:
          // Sign-up e-mail step: the e-mail check (exists), account creation with a password or a sign-in link.
          return (T) new com.galdenix.authentication.presentation.signup.SignupWithEmailPasswordViewModel(
              new com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SignUpWithUsernameAndPasswordUseCaseImpl(new com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator(
                  app.customerRepositoryProvider.get(),
                  app.authRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.invalidLocationProfileLinkRepositoryProvider.get()),
                  app.customerRepositoryProvider.get(),
                  new mapper.SignUpRequestToSignInWithUsernameAndPasswordMapper(),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SignUpWithMagicLinkUseCaseImpl(app.customerRepositoryProvider.get(),
                  new com.galdenix.authentication.domain.usecase.MagicLinkForSignUpEmailSender(
                      app.authenticationSupportRepositoryProvider.get(), app.customerRepositoryProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new GetAuthenticationMethodsUseCaseImpl(app.sessionFetcherProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1476:
          // Sign-up profile step: the stock avatars, the photo upload (Filestack, as the new person's photo).
          return (T) new com.galdenix.authentication.presentation.signup.SignupUserInfoViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetProfilePicturesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.ProfilePictureDataRepository(
                      new com.galdenix.wifi.data.person.datasource.local.LocalProfileAvatarDataProvider(app.context())),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.common.domain.filestorage.usecase.UploadUserProfileImageUseCaseImpl(
                  new app.data.repository.ProfileImageStorageAdapter(
                      new com.galdenix.common.data.storage.filestackstorage.ProfileImageStorageDataAccessor(
                          app.cloudConfigurationProvider.get(), new mm.ProviderHolder(), app.loggerProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              new app.mapping.person2.PersonAssignmentMapper(),
              new app.mapping.person2.PersonPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1475:
          // Create account by the partner's web link: account type and region, then the link.
          return (T) new com.galdenix.authentication.presentation.signup.model.CreateAccountViewModel(
              new com.galdenix.authentication.domain.registration.usecase.GetCreateAccountLinkUseCaseImpl(
                  new app.account.listeners.NoOpAccountTypeObserver(), app.coroutineDispatchersProvider.get()),
              new mapper3.LoginRegionsProvider(),
              new mapper3.AccountTypeRegionMapper(new mapper3.LoginRegionToInternetAccountTypeMapper(),
                  new mapper3.LoginRegionToWirelessAccountTypeMapper(), new mapper3.LoginRegionToBusinessAccountTypeMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1431:
          // Sign-up e-mail check: resend (resendEmailVerification), the e-mail state poll, then sign-in.
          return (T) new com.galdenix.authentication.presentation.signup.VerifyEmailViewModel(
              new com.galdenix.authentication.domain.usecase.ResendVerificationEmailUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.DetermineCustomerEmailStateUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCaseImpl(new com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator(
                  app.customerRepositoryProvider.get(),
                  app.authRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.invalidLocationProfileLinkRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new VerifyPasswordlessTokenUseCaseImpl(new PasswordlessTokenVerifier(
                  app.authenticationSupportRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.customerRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.legacyLoggerProvider.get()), app.coroutineDispatchersProvider.get()),
              new SendMagicLinkForSignInUseCaseImpl(new MagicLinkForSignInEmailSender(
                  app.authenticationSupportRepositoryProvider.get(), app.customerRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1380:
          // Employer sign-in welcome: opens the sign-in flow at its email step.
          return (T) new com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1381:
          // Employer sign-in email step: the customer's email state from the cloud (exists).
          return (T) new com.galdenix.authentication.presentation.flex.sso.SignInEnterEmailViewModel(
              new com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper3.AuthenticationExceptionMapper(
                  new mapper3.InvalidCredentialsExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
                  new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1382:
          // Employer sign-in password step: email state, password sign-in and the sign-in link, as on the sign-in screen.
          return (T) new com.galdenix.authentication.presentation.flex.sso.SignInEnterPasswordViewModel(
              new com.galdenix.authentication.domain.usecase.GetCustomerEmailStateUseCaseImpl(app.customerRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.authentication.domain.usecase.SignInWithUserPassUseCaseImpl(new com.galdenix.authentication.domain.usecase.EmailAndPasswordAuthenticator(
                  app.customerRepositoryProvider.get(),
                  app.authRepositoryProvider.get(),
                  app.termsAndPrivacyPolicyRepositoryProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.locationSetupRepositoryProvider.get(),
                  app.locationProfileProviderProvider.get(),
                  app.invalidLocationProfileLinkRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new SendMagicLinkForSignInUseCaseImpl(new MagicLinkForSignInEmailSender(
                  app.authenticationSupportRepositoryProvider.get(), app.customerRepositoryProvider.get()), app.coroutineDispatchersProvider.get()),
              new mapper3.AuthenticationExceptionMapper(
                  new mapper3.InvalidCredentialsExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
                  new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1400:
          // Custom DNS switch and servers.
          return (T) new com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsViewModel(
              updateBelroNorUseCase(app),
              getAdvancedSettingsUseCase(app),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              new app.dns.mapping.DnsUiModelMapper(),
              new app.dns.mapping.DnsUiToUpdateBelroNorRequestMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 1401:
          // Custom DNS servers input.
          return (T) new com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorViewModel(
              updateBelroNorUseCase(app),
              getAdvancedSettingsUseCase(app),
              new app.torrenix.DomainExceptionToPresentationExceptionMapper(),
              new validation.IpV4Validator(),
              new network.mapping.NetworkSettingsMapper(
                  new network.mapping.NetworkModeMapper(),
                  new app.sort.BrareViaSorter(),
                  new wifi.portforwarding.mapping.BrareViaDomainToPresentationModelMapper()),
              new app.dns.mapping.DnsUiToUpdateBelroNorRequestMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 2601:
          // Advanced settings pager: the home network's page, and the work network's page on a flex location.
          return (T) new com.galdenix.residential.presentation.settings.advancedsettings.AdvancedSettingsContainerViewModel(
              new com.galdenix.flex.domain.advancedsettings.GetIsFlexLocationUseCaseImpl(flexAdvancedSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              new app.mapping8.BooleanToStateMapper(),
              app.traceLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 2603:
          // The work network's devices: the location's devices on the flex network, with their people.
          return (T) new com.galdenix.residential.presentation.flex.connecteddevices.FlexConnectedDevicesViewModel(
              new com.galdenix.residential.domain.flex.connecteddevices.usecase.GetFlexConnectedDevicesUseCaseImpl(
                  flexConnectedDeviceRepository(app),
                  app.coroutineDispatchersProvider.get()),
              new velrivex.FlexConnectedDevicesDomainToPresentationMapper(
                  new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
                  new app.mappers2.TimeoutStateMapper(new app.mappers2.DeviceTimeoutTemplateMapper())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 2604:
          // Home's work-network card: the network's name from the location's work network policy, and its device count.
          return (T) new com.galdenix.residential.presentation.flex.networkssid.TalbeNexSsidViewModel(
              new com.galdenix.residential.domain.flex.networkssid.usecase.GetTalbeNexSsidUseCaseImpl(
                  new com.galdenix.flex.data.createdNetwork.repository.TalbeNexDetailsDataRepository(
                      new com.galdenix.wifi.data.flex.datasource.GarriViaDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexService(app.networkClientProvider.get()),
                          new com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper()),
                      new app.mapping11.InputMapper(),
                      app.currentLocationSourceProvider.get()),
                  flexConnectedDeviceRepository(app),
                  app.coroutineDispatchersProvider.get()),
              new flexmapping.TalbeNexSsidDomainToPresentationMapper(),
              app.traceLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 2602:
          // The work network's advanced settings (its policy's subnet and DNS, the network mode), read-only.
          return (T) new com.galdenix.flex.presentation.advancedsettings.FlexAdvancedSettingsViewModel(
              new com.galdenix.flex.domain.advancedsettings.GetFlexAdvancedSettingsUseCaseImpl(flexAdvancedSettingsRepository(app), app.coroutineDispatchersProvider.get()),
              new app.presentation.flex.FlexAdvancedSettingsDomainToPresentationMapper(new network.mapping.NetworkModeMapper()),
              app.traceLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 2055: {
          // This phone's internet speed test: the home's last speed check, this phone's stored result, the test
          // page's address from the remote configuration, and saving a finished test.
          device.internetspeedtest.data.DeviceInternetSpeedTestRepository deviceSpeedRepository =
              new device.internetspeedtest.data.DeviceInternetSpeedTestRepository(
                  new com.galdenix.wifi.data.deviceinternetspeed.datasource.local.DeviceInternetSpeedTestLocalDataSource(
                      app.primitivePreferencesProvider.get(),
                      new app.speedtest.mapping2.InternetSpeedTestResultPersistenceMapper(),
                      new app.speedtest.mapping2.InternetSpeedTestResultPersistenceToDataMapper()),
                  new app.speedtest.mapping2.NetworkDeviceMapper(),
                  new app.speedtest.mapping2.DeviceInternetSpeedTestResultDomainMapper());
          return (T) new com.galdenix.residential.presentation.device.viewmodel.DeviceInternetSpeedViewModel(
              new com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedUseCaseImpl(deviceSpeedRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.deviceinternetspeed.usecase.SaveDeviceInternetSpeedUseCaseImpl(deviceSpeedRepository, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.home.usecase.GetRecentNetworkSpeedUseCaseImpl(app.nodeRepositoryProvider.get(),
                  app.networkSpeedRepositoryProvider.get(),
                  new subscription.SubscriptionRepositoryAdapter(app.subscriptionRepositoryProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.deviceinternetspeed.usecase.GetDeviceInternetSpeedTestUrlUseCaseImpl(
                  new device.internetspeedtest.data.DeviceCloudConfigurationRepository(app.cloudConfigurationProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new app.speedtest.NetworkSpeedResultsPresentationMapper(new presentation.mapper.NetworkSpeedResultsDomainToPresentationMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1390:
          // IoT onboarding: the device shown on the onboarding screen and its onboarding mode.
          return (T) new com.galdenix.residential.presentation.iot.IxtaTraViewModel(
              new com.galdenix.wifi.domain.device.iot.onboarding.usecase.GetIxtaTraDeviceInformationUseCaseImpl(app.coroutineDispatchersProvider.get(), ixtaTraRepository(app)),
              new iotmapper.IotDeviceInformationDomainToPresentationMapper(),
              new com.galdenix.wifi.domain.device.iot.onboarding.usecase.UpdateIxtaTraModeUseCaseImpl(ixtaTraRepository(app), app.coroutineDispatchersProvider.get()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 1391:
          // IoT onboarding, add devices: devices found while the mode is on, its countdown, turning it off.
          return (T) new com.galdenix.residential.presentation.iot.IxtaTraAddDevicesViewModel(
              new com.galdenix.wifi.domain.onboarding.usecase.GetActiveIxtaTraStatusUseCaseImpl(ixtaTraRepository(app), app.deviceRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.device.iot.onboarding.usecase.UpdateIxtaTraModeUseCaseImpl(ixtaTraRepository(app), app.coroutineDispatchersProvider.get()),
              new iotmapper.ActiveIotDeviceInformationPresentationMapper(),
              new device.presentation.mapper.DeviceSteeringMapper(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 1383:
          // Work network set-up, employee e-mail lookup: provisioning sso/lookup answers the employer's sign-in.
          return (T) new com.galdenix.flex.presentation.employeelookup.EnterEmployeeEmailAddressViewModel(
              new com.galdenix.flex.domain.lookupemployeeemailaddress.LookupEmployeeEmailAddressUseCaseImpl(
                  new com.galdenix.flex.data.FlexOnboardingDataRepository(
                      new app.flex.sso.LookupUsernameAsEmailDataToDomainMapper(new app.flex.sso.FlexSsoResponseDataToDomainMapper()),
                      new com.galdenix.flex.data.FlexRemoteDataSource(
                          new app.flex.sso.LookupUsernameAsEmailApiToDataMapper(new app.flex.sso.FlexSsoResponseApiToDataMapper()),
                          new com.galdenix.flex.data.FlexOnboardingService(app.networkClientProvider.get()))),
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1384:
          // Work network set-up, the employer's sign-in page: after sign-in, whether the location's work network policy is applied.
          return (T) new com.galdenix.flex.presentation.rennonex.RennoNexViewModel(
              new com.galdenix.flex.domain.creatednetwork.usecase.GetIsRennoNexSuccessfulUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.flex.data.createdNetwork.repository.TalbeNexDetailsDataRepository(
                      new com.galdenix.wifi.data.flex.datasource.GarriViaDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexService(app.networkClientProvider.get()),
                          new com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper()),
                      new app.mapping11.InputMapper(),
                      app.currentLocationSourceProvider.get())),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1385:
          // Work network set-up, the created network: its name from the location's work network policy; Next by the network mode.
          return (T) new com.galdenix.flex.presentation.creatednetwork.CreatedTalbeNexViewModel(
              new com.galdenix.flex.domain.creatednetwork.usecase.GetTalbeNexDetailsUseCaseImpl(
                  app.coroutineDispatchersProvider.get(),
                  new com.galdenix.flex.data.createdNetwork.repository.TalbeNexDetailsDataRepository(
                      new com.galdenix.wifi.data.flex.datasource.GarriViaDataSource(app.cacheProvider2.get(),
                          new com.galdenix.wifi.data.flex.remote.TalbeNexService(app.networkClientProvider.get()),
                          new com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper()),
                      new app.mapping11.InputMapper(),
                      app.currentLocationSourceProvider.get())),
              new com.galdenix.wifi.domain.advancedsettings.usecase.GetNetworkModeUseCaseImpl(
                  new com.galdenix.wifi.data.advancedsettings.repository.NetworkModeDataRepository(
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                          new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
                      new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
                  app.coroutineDispatchersProvider.get()),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1450:
          // Freeze templates: the location's schedules with the people and devices they cover; delete one.
          return (T) new com.galdenix.wifi.presentation.freeze.template.FreezeTemplatesViewModel(
              new com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesDetailsUseCaseImpl(
                  new com.galdenix.wifi.data.freeze.repository.FreezeSchedulesDetailDataRepository(
                      app.syraVoSourceProvider.get(), app.deviceSourceProvider.get(), app.personSourceProvider.get(),
                      new freeze.mapper2.SyraVoGroupDataToDomainMapper(
                          new freeze.mapper2.SyraVoDataToDomainMapper(ResidentialComponent.syraVoIntervalMapper()),
                          new freeze.mapper2.FreezeDeviceGroupDataToDomainMapper(new freeze.mapper2.FreezeDeviceDataToDomainMapper()))),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.freeze.usecase.DeleteSyraVoUseCaseImpl(app.scheduleFreezeRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.freeze.mapper.FreezeDomainToPresentationMapper(
                  new app.freeze.presentation.SyraVoPresentationMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
                  new app.freeze.mapper.FreezeDeviceGroupDomainToPresentationMapper(new app.freeze.mapper.FreezeDeviceDomainToPresentationMapper())),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1700:
          // A Wi-Fi password's control sheet: the password's menu from the location's Wi-Fi dashboard.
          return (T) new com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel(
              new com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCaseImpl(app.wifiPasswordRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new app.mapper5.PasswordControlMapper(),
              new app.mapper5.BrabeTecPasswordMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1701:
          // The home password screen: create or update a home key of the location's network access.
          return (T) new com.galdenix.residential.presentation.settings.adapt.ZalnoRenViewModel(
              new com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.HomeBrabeTecMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1930: {
          // The home's network recommendation dialogs: the recommendation acted on is kept, the WPA2->WPA3
          // transition writes the primary/secondary networks, the learn-more address comes from the cloud configuration.
          networkrecommendationrepository.NetworkRecommendationRepository recommendations = app.networkRecommendationRepositoryProvider.get();
          return (T) new com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel(
              new com.galdenix.wifi.domain.networkrecommendation.usecase.GetPrimaryPriroVanLearnMoreUrlUseCaseImpl(
                  new networkrecommendationrepository.CloudConfigurationRepository() {
                    @Override
                    public String getLearnMoreUrl() {
                      return app.cloudConfigurationProvider.get().getString(AttilaLearnMoreUrl.INSTANCE);
                    }
                  },
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.SaveNetworkRecommendationUseCaseImpl(recommendations, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.TransitionFromWpa2ToWpa3NetworkUseCaseImpl(
                  new com.galdenix.wifi.data.networkrecommendation.TransitionFromWpa2ToWpa3DataRepository(
                      app.wifiNetworkRepositoryProvider.get(), secondaryWifiNetworkRepository(app)),
                  app.coroutineDispatchersProvider.get()),
              new recommendationmapper.NetworkRecommendationPresentationToDomainMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1931: {
          // The WPA2 recommendation's add path: a WPA2 network beside the location's WPA3 one, its key on the
          // first home password.
          wifirepository.SecondaryWifiNetworkRepository networks = secondaryWifiNetworkRepository(app);
          return (T) new com.galdenix.residential.presentation.networkrecommendation.CreatePriroVanViewModel(
              new com.galdenix.wifi.domain.networkrecommendation.usecase.CreateWpa2NetworkUseCaseImpl(
                  new com.galdenix.wifi.data.networkrecommendation.WPA2NetworkCreationDataRepository(app.wifiPasswordRepositoryProvider.get(), networks),
                  networks,
                  app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1932:
          // The WPA3 recommendation's add path: the primary network's current name.
          return (T) new com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel(
              new com.galdenix.wifi.domain.settings.location.usecase.GetDefaultWifiNetworkDetailsUseCaseImpl(app.wifiNetworkRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1933:
          // The WPA3 recommendation's add path: the home's keys to pick the primary network's password from;
          // saving names the WPA3 network beside the WPA2 one.
          return (T) new com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionViewModel(
              new com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCaseImpl(app.wifiPasswordRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCaseImpl(secondaryWifiNetworkRepository(app), app.coroutineDispatchersProvider.get()),
              new wifipassword.DashboardInputMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1935:
          // The home Wi-Fi's password steps: the new or changed primary password, handed back to the choice.
          return (T) new com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel(
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1934:
          // The WPA3 recommendation's add path: the primary network kept, a secondary one named beside it.
          return (T) new com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NameSecondaryWifiViewModel(
              new com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCaseImpl(secondaryWifiNetworkRepository(app), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1796: {
          // The Wi-Fi (adapt) settings' cable page: the primary/secondary networks, the network recommendation,
          // the location's Wi-Fi passwords and capabilities.
          wifirepository.SecondaryWifiNetworkRepository networks = secondaryWifiNetworkRepository(app);
          networkrecommendationrepository.NetworkRecommendationRepository recommendations = app.networkRecommendationRepositoryProvider.get();
          return (T) new com.galdenix.residential.presentation.settings.adapt.AdaptSettingsViewModel(
              new com.galdenix.wifi.domain.setupnetwork.usecase.GetPrimaryPriroVanUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.GetExactNetworkRecommendationUseCaseImpl(recommendations, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.wifinetwork.wifipassword.usecase.GetWiFiPasswordUseCaseImpl(app.wifiPasswordRepositoryProvider.get(), app.locationSetupRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.TransitionFromWpa2ToWpa3NetworkUseCaseImpl(
                  new com.galdenix.wifi.data.networkrecommendation.TransitionFromWpa2ToWpa3DataRepository(
                      app.wifiNetworkRepositoryProvider.get(), networks),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.networkrecommendation.usecase.SaveNetworkRecommendationUseCaseImpl(recommendations, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.location.usecase.GetLocationCapabilitiesUseCaseImpl(app.locationCapabilitiesSourceProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.residential.domain.password.usecase.DeleteAccessEncryptionKeyUseCaseImpl(app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.DeleteBrabeTecUseCaseImpl(app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCaseImpl(app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.WifiDashboardPresentationMapper(),
              new recommendationmapper.NetworkRecommendationPresentationToDomainMapper(),
              new app.mapper5.NetworkSettingsMapper(),
              new recommendationmapper.NetworkRecommendationPresentationMapper(),
              new locationmapper.LocationCapabilitiesPresentationMapper(),
              new app.mapper5.PasswordToBrabeTecMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1797:
          // The Wi-Fi (adapt) settings' tabs: cable, plus LTE when the location's LTE backup allows it.
          return (T) new com.galdenix.residential.presentation.settings.adapt.AdaptNetworkSettingsViewModel(
              new com.galdenix.wifi.domain.lte.usecase.AdaptNetworkSettingsUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new app.mapper5.BrabeTecActionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1798:
          // The Wi-Fi (adapt) settings' LTE page: the LTE backup state and LTE node capabilities.
          return (T) new com.galdenix.residential.presentation.elritia.AdaptLteNetworkSettingsViewModel(
              new com.galdenix.wifi.domain.lte.usecase.GetElriTiaUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.DeleteLteBackupUseCaseImpl(app.coroutineDispatchersProvider.get(), app.elriTiaRepositoryProvider.get()),
              new com.galdenix.wifi.domain.lte.usecase.GetModifyLteNodesCapabilitiesUseCaseImpl(app.elriTiaRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new altanor.LteNetworkBackupStateMapper(new app.lte.presentation.LteConnectionStatusMapper()),
              new altanor.BackupEnabledMapper(new app.lte.presentation.LteConnectionStatusMapper()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 1790: {
          // The Wi-Fi name and password screens: the location's primary (WPA3) and secondary (WPA2) networks.
          wifirepository.SecondaryWifiNetworkRepository networks = secondaryWifiNetworkRepository(app);
          return (T) new com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel(
              new com.galdenix.wifi.domain.setupnetwork.usecase.GetPrimaryPriroVanUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.setupnetwork.usecase.UpdatePrimaryPriroVanUseCaseImpl(networks, app.coroutineDispatchersProvider.get()),
              new app.mapper5.NetworkSettingsMapper(),
              new app.mapper5.NetworkSettingsReverseMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        }
        case 1702:
          // The internet-only password screen: create or update an internet-only key and its expiry.
          return (T) new com.galdenix.residential.presentation.settings.adapt.InternetOnlyPasswordViewModel(
              new com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.CreateAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.InternetOnlyBrabeTecMapper(),
              new app.mapper5.PasswordExpirationStateMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get());
        case 1703:
          // The guest password screen: a guest key with its zone's name and shared devices, created or updated.
          return (T) new com.galdenix.residential.presentation.settings.adapt.GuestPasswordViewModel(
              new com.galdenix.residential.domain.device.usecase.GetDeviceListInformationUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.personRepositoryProvider.get(), app.deviceRepositoryProvider.get(),
                  new com.galdenix.wifi.data.wifinetwork.repository.WifiSecurityDataRepository(
                      app.wifiNetworkSourceProvider.get(), new app.wifi.mapping.WpaModeDataToDomainMapper()),
                  app.networkAccessRepositoryProvider.get(),
                  new com.galdenix.common.data.geoip.repository.GeoIpDataRepository(app.geoIpSourceProvider.get()),
                  new app.cloudconfig5.CloudStateProvider(app.cloudConfigurationProvider.get()),
                  secondaryWifiNetworkRepository(app), new app.devices.mapping.DeviceMapper(),
                  new com.galdenix.wifi.data.valvador.repository.DeviceTypeInformationDataRepository(
                      app.cloudConfigurationProvider.get(), app.primitivePreferencesProvider.get(),
                      new com.galdenix.wifi.domain.valvador.usecase.DeviceTypeIdentifier(app.deviceRepositoryProvider.get())),
                  deviceSyraVoRepository(app), app.locationSetupRepositoryProvider.get(), app.locationCapabilitiesSourceProvider.get()),
              new com.galdenix.residential.domain.password.usecase.GetAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.CreateGuestAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.UpdateBrabeTecUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new com.galdenix.residential.domain.password.usecase.UpdateAccessEncryptionKeyUseCaseImpl(
                  app.coroutineDispatchersProvider.get(), app.wifiPasswordRepositoryProvider.get()),
              new app.mapper5.SharedAccessSummaryMapper(),
              new app.mapper5.SharedDeviceAccessMapper(),
              new app.mapper5.GuestBrabeTecMapper(),
              new app.mapper5.SharedDeviceListMapper(),
              new app.mapper5.PasswordExpirationStateMapper(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.loggerProvider.get());
        case 4401:
          // Person details' primary-device card.
          return (T) new com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.person.usecase.GetAssignedPrimaryDeviceUseCaseImpl(app.coroutineDispatchersProvider.get(), app.personRepositoryProvider.get()),
              new person.device.presentation.PrimaryDeviceStateMapper(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.legacyLoggerProvider.get(),
              app.useCaseExecutorProvider.get());
        case 4404:
          // Person details' freeze card.
          return (T) freezeCardViewModel(app);
        case 4406:
          // Person details' device-list card: the person's devices, as the People tab lists them.
          return (T) new com.galdenix.wifi.presentation.person.DravaFenListViewModel(
              app.legacyLoggerProvider.get(),
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDevicesUseCaseImpl(
                  new com.galdenix.wifi.data.person.repository.LocationDeviceOwnerDevicesDataRepository(
                      app.deviceRepositoryProvider.get(),
                      app.personRepositoryProvider.get(),
                      app.unassignedDevicesGroupSourceProvider.get(),
                      app.cloudConfigurationProvider.get(),
                      new internetaccess.mapper.InternetAccessStateToStateMapper(),
                      new person.mapper.DravaFenAssignmentMapper()),
                  app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new person.device.presentation.DravaFenListMapper(new person.device.presentation.DeviceItemMapper(new time.TimeProvider(),
                  new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())))),
              new device.presentation.DeviceOwnerMapper(),
              new networkaccess.mapping.NetworkAccessModeMapper(),
              new time.TimeProvider(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get());
        case 4405:
          // Person details' timeout card: the owner's timeout, set, changed or cleared.
          return (T) new com.galdenix.wifi.presentation.timeout.person.PersonDetailsTimeoutCardViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.GetDeviceOwnerTimeoutStateUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.StartDeviceOwnerTimeoutUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.ClearDeviceOwnerTimeoutUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new com.galdenix.wifi.domain.timeout.usecase.deviceowner.ModifyDeviceOwnerTimeoutUseCaseImpl(app.deviceOwnerTimeoutRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new device.presentation.DeviceOwnerMapper(),
              new time.TimeProvider(),
              new app.timer.CountDownController(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 4403:
          // Person details: the owner's header, devices count and which cards show.
          return (T) new com.galdenix.residential.presentation.persondetails.PersonDetailsViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.persondetails.usecase.GetDeviceOwnerDetailsUseCaseImpl(
                  new com.galdenix.wifi.data.persondetails.repository.DeviceOwnerDetailsDataRepository(
                      app.deviceSourceProvider.get(),
                      app.personSourceProvider.get(),
                      app.systemNetworkSourceProvider.get(),
                      app.unassignedDevicesGroupSourceProvider.get(),
                      new app.ui.ownerdevice.DravaFenMapper(new person.mapper.AccessTypeDataToDomainMapper()),
                      new app.ui.ownerdevice.InternetAccessStateMapper(),
                      app.cloudConfigurationProvider.get(),
                      app.featureStateSourceProvider.get()),
                  app.coroutineDispatchersProvider.get()),
              new device.presentation.DeviceOwnerMapper(),
              new mapper.PersonToDeviceOwnerSummaryMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 4402:
          // Person details' device-profile card.
          return (T) new com.galdenix.residential.presentation.persondetails.DeviceProfileInfoViewModel(
              app.traceLoggerProvider.get(),
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new mapper.DeviceProfileInfoDomainToPresentationMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6201:
          return (T) new com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsViewModel(
              new com.galdenix.authentication.domain.usecase.GetTermsAndConditionsUrlUseCaseImpl(
                  app.termsAndPrivacyPolicyRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6202:
          return (T) new com.galdenix.residential.presentation.devicedetails.DeviceProfileActionViewModel(
              new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(app.personRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new device.presentation.mapper.SessionStateMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6203:
          return (T) new com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6204:
          return (T) new com.galdenix.torrenix.presentation.guardevents.viewmodel.ApproveOrBlockHostAddressViewModel(
              new com.galdenix.torrenix.domain.usecase.ApproveHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new com.galdenix.torrenix.domain.usecase.BlockHostAddressUseCaseImpl(hostAddressesRepository(app), app.coroutineDispatchersProvider.get()),
              new app.filtermapping.HostAddressRuleMapper(new app.torrenix.mapper.DataContextLocationMapper()),
              new app.filtermapping.HostAddressMapperInputs(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 6205:
          return (T) new com.galdenix.residential.presentation.torrenix.viewmodel.HostAddressViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        default:
          throw new AssertionError(id);
      }
    }

    /** The location's firmware: GET and PUT firmware. */
    private static com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource firmwareRemoteDataSource(ResidentialComponent app) {
      return new com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource(
          new com.galdenix.common.data.firmware.datasource.FirmwareService(app.networkClientProvider.get()),
          new firmware.mapper.FirmwareInfoApiToDataMapper(new firmware.mapper.NodeFirmwareInfoStateApiToDataMapper(),
              new firmware.mapper.NodeFirmwareInfoApiToDataMapper(new firmware.mapper.NodeFirmwareInfoStateApiToDataMapper()),
              new app.timezone.EpochMillisConverter()),
          new time.TimeProvider(),
          app.legacyLoggerProvider.get());
    }

    /** Digital security settings with their context: GET securityPolicy (+ remoteConnections), the location, device or person. */
    private static com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase getTorreNixSettingsUseCase(ResidentialComponent app) {
      return new com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCaseImpl(
          app.torreNixSettingsRepositoryProvider.get(),
          new settingsmapper.GetDigitalSecuritySettingsRequestToDataContextMapper(),
          app.deviceRepositoryProvider.get(),
          app.locationSetupRepositoryProvider.get(),
          app.personRepositoryProvider.get(),
          app.wifiNetworkRepositoryProvider.get(),
          app.coroutineDispatchersProvider.get());
    }

    /** Security model (settings, person assignment, remote access) to the Guard settings card's item. */
    private static presentation.torrenix.mapper.DeviceSecurityItemMapper deviceSecurityItemMapper() {
      return new presentation.torrenix.mapper.DeviceSecurityItemMapper(
          new presentation.torrenix.mapper.TorreNixSettingsPresentationMapper(
              new presentation.torrenix.mapper.ContentAccessPresentationMapper(), new app.torrenix.mapper3.AllDevicesSecuritySettingsDomainMapper()),
          new presentation.torrenix.mapper.PersonAssignmentPresentationMapper(new presentation.torrenix.mapper.PersonPresentationMapper()),
          new presentation.torrenix.mapper.RemoteAccessProtectionPresentationMapper(new presentation.torrenix.mapper.ConfigurationStatePresentationMapper()));
    }

    /** A device's internet freeze and freeze schedules (as the modify-freeze sheet builds it). */
    private static freezerepository.SyraVoRepository deviceSyraVoRepository(ResidentialComponent c) {
      return new com.galdenix.wifi.data.freeze.repository.DeviceSyraVoDataRepository(
          new freeze.mapper2.SyraVoDataToDomainMapper(ResidentialComponent.syraVoIntervalMapper()),
          c.syraVoRemoteSourceProvider.get(),
          new com.galdenix.wifi.data.freeze.datasource.remote.device.DeviceSyraVoRemoteDataSource(new freeze.mapper2.FreezeResponseMapper(),
              new freeze.mapper2.FreezeRequestMapper(),
              new com.galdenix.wifi.data.freeze.datasource.remote.device.DeviceSyraVoService(c.networkClientProvider.get()),
              c.deviceSourceProvider.get()),
          new freeze.mapper2.SyraVoWithIdDataToDomainMapper(ResidentialComponent.syraVoIntervalMapper()),
          new freeze.mapper2.FreezeDomainToResponseMapper(),
          new timeout.mapping.TemplateTypeMapper(),
          new freeze.mapper2.FreezeDomainToDataMapper(),
          new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(ResidentialComponent.syraVoIntervalMapper()),
          c.scheduleFreezeRepositoryProvider.get(),
          new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
          c.deviceSourceProvider.get(), c.syraVoSourceProvider.get(), c.personSourceProvider.get());
    }

    /** The location's Wi-Fi networks besides the main one: primary/secondary pair, guest (captive portal) and secondary fronthaul networks. */
    private static wifirepository.SecondaryWifiNetworkRepository secondaryWifiNetworkRepository(ResidentialComponent app) {
      com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService service =
          new com.galdenix.wifi.data.wifinetwork.service.WifiNetworkService(app.networkClientProvider.get());
      return new com.galdenix.wifi.data.wifinetwork.repository.SecondaryWifiNetworkDataRepository(
          app.plumeNetworkSourceConfigurationModuleProvider.get().getCloudEnvironmentConfigurationAccessor(),
          new com.galdenix.wifi.data.wifinetwork.datasource.WifiNetworkRemoteDataSource(
              service,
              new mapper.guestnetwork.GuestNetworkApiToDataMapper(new mapper.guestnetwork.BandwidthLimitApiToDataMapper()),
              new device.mapping.DeviceStatusMapper(),
              new app.wifi.mapping2.GuestNetworkMapper(new app.wifi.mapping.WpaModeDataToApiMapper(), new app.wifi.mapping2.PersonNetworkIdProvider()),
              new mapper.guestnetwork.GuestNetworkDataToApiMapper(new mapper.guestnetwork.BandwidthLimitDataToApiMapper(new mapper.guestnetwork.BandwidthLimitTypeDataToApiMapper())),
              new app.wifi.mapping.WifiNetworkDomainToDataMapper(new app.wifi.mapping.WpaModeApiToDataMapper())),
          new app.storage.NetworkDataRepository(new app.data.repository.InMemoryTypedStore()),
          app.wifiNetworkSourceProvider.get(),
          new com.galdenix.wifi.data.wifinetwork.datasource.PrimarySecondaryWifiDataSource(
              app.cacheProvider2.get().getCache(kotlin.jvm.JvmClassMappingKt.getKotlinClass(wifi.brabetec.data.PrimarySecondaryNetworksDataModel.class)),
              service,
              new mapper.guestnetwork.GuestNetworkDataToDomainStateMapper(),
              new networkmapper.DomainToDataStateMapper(),
              new networkmapper.DataToDomainExceptionMapper()),
          app.wifiPasswordSourceProvider.get(),
          app.locationCapabilitiesSourceProvider.get(),
          app.preferenceStoreProvider.get(),
          app.networkClientConfigurationProvider.get(),
          new wifinetwork.mapper.SecureWifiNetworkMapper(new app.wifi.mapping.WpaModeDomainToDataMapper()),
          new mapper.guestnetwork.GuestNetworkDomainToDataModelMapper(),
          new device.mapping.DeviceListItemMapper(),
          new mapper.guestnetwork.GuestNetworkDataToDomainMapper(new mapper.guestnetwork.BandwidthLimitDataToDomainMapper()),
          new mapper.guestnetwork.GuestNetworkDataModelMapper(),
          new app.wifi.mapping.PasswordInvitationToUiMapper(),
          new app.data.mapper.ExceptionToDomainExceptionMapper());
    }

    /** IoT onboarding mode of a device: forced steering through the cloud, devices connected when it was turned on. */
    private static repository.IxtaTraDataRepository ixtaTraRepository(ResidentialComponent app) {
      return new repository.IxtaTraDataRepository(
          new com.galdenix.wifi.data.onboarding.remote.OnBoardingService(app.networkClientProvider.get()),
          app.deviceRepositoryProvider.get(),
          app.deviceSourceProvider.get(),
          new app.onboarding.local.IxtaTraLocalDataSource(app.primitivePreferencesProvider.get()),
          new app.valvador.mapping.DeviceSteeringToDomainMapper(new device.steering.DeviceSteeringTimeProvider(kotlinx.datetime.Clock.System.INSTANCE)));
    }

    /** The work network's settings (the location's policy) with the network mode, and whether the location has one. */
    private static com.galdenix.flex.data.advancedsettings.FlexAdvancedSettingsDataRepository flexAdvancedSettingsRepository(ResidentialComponent app) {
      return new com.galdenix.flex.data.advancedsettings.FlexAdvancedSettingsDataRepository(
          new com.galdenix.wifi.data.flex.datasource.GarriViaDataSource(app.cacheProvider2.get(),
              new com.galdenix.wifi.data.flex.remote.TalbeNexService(app.networkClientProvider.get()),
              new com.galdenix.wifi.data.flex.mapper.GarriViaApiToDataMapper()),
          new com.galdenix.flex.data.advancedsettings.FlexAdvancedSettingsMapper(),
          new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
              new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
              new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
          app.currentLocationSourceProvider.get());
    }
  }

  /**
   * Sign-out clears the session, the stored preferences, the notification user and the customer. No
   * clean-up step runs before it: the use case's list of clean-up steps is empty.
   */
  /** The location's IP reservations and their port forwards, from the cloud. */
  public static com.galdenix.common.data.advancedsettings.repository.BrareViaDataRepository ipReservationRepository(ResidentialComponent app) {
    return new com.galdenix.common.data.advancedsettings.repository.BrareViaDataRepository(
        new com.galdenix.common.data.advancedsettings.datasource.BrareViaRemoteDataSource(
            new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get()),
            new app.converters.PortForwardingDetailsApiToDataModelMapper(
                new app.converters.PortForwardingRuleApiToDataModelMapper(new app.converters.NetworkProtocolApiToDataModelMapper())),
            new app.converters.PortForwardingRuleApiToDataModelMapper(new app.converters.NetworkProtocolApiToDataModelMapper()),
            new app.converters.UpdateBrareViaRequestDataToApiMapper(),
            new app.converters.PortForwardingDataToApiModelMapper(new app.converters.NetworkProtocolDataToApiModelMapper()),
            new app.converters.UpdateTelroRaRequestDataToApiMapper(new app.converters.NetworkProtocolDataToApiModelMapper()),
            new app.converters.DeleteTelroRaRequestDataToApiModelMapper()),
        new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
        new app.converters.PortForwardingRuleDataToDomainModelMapper(),
        new app.converters.UpdateBrareViaRequestDomainToDataMapper(),
        new app.converters.GetPortReservationRequestDomainToDataModelMapper(),
        new app.converters.DeleteTelroRaRequestDomainToDataModelMapper(),
        new app.converters.PortForwardingDomainToDataPairMapper(new app.converters.PortForwardingRuleDomainToDataModelMapper()),
        new app.converters.PortForwardingDomainToDataModelMapper(new app.converters.PortForwardingRuleDomainToDataModelMapper()));
  }

  /** The debug configuration, read from and written to the device preferences. */
  public static com.galdenix.residential.data.debug.repository.ResidentialDebugConfigurationDataRepository debugConfigurationRepository(ResidentialComponent app) {
    return new com.galdenix.residential.data.debug.repository.ResidentialDebugConfigurationDataRepository(
        new wifi.debug.persistence.DebugConfigurationStore(app.primitivePreferencesProvider.get()),
        app.locationSourceProvider.get(),
        new debugconfig.mapper.ConfigurationDataToDomainMapper(
            new configurationstatemapper.DebugConfigurationStateDataToDomainMapper(),
            new app.location.mapper.LocationControlModeDataToDomainMapper(),
            new app.location.mapper.DataPairToModelMapper()),
        new debugconfig.mapper.ConfigurationDomainToDataMapper(
            new configurationstatemapper.DebugConfigurationStateDomainToDataMapper(),
            new app.location.mapper.LocationControlModeDomainToDataMapper(),
            new app.location.mapper.ModelPairToDataMapper()));
  }

  /** A person's freeze repository, as the freeze view models build it. */
  private static freezerepository.SyraVoRepository personSyraVoRepository(ResidentialComponent c) {
    return new com.galdenix.wifi.data.freeze.repository.PersonSyraVoDataRepository(
      new com.galdenix.wifi.data.freeze.datasource.remote.person.PersonSyraVoRemoteDataSource(new freeze.mapper2.FreezeResponseMapper(),
          new freeze.mapper2.FreezeRequestMapper(),
          new com.galdenix.wifi.data.freeze.datasource.remote.person.PersonSyraVoService(c.networkClientProvider.get()),
          new com.galdenix.wifi.data.freeze.state.DeviceFreezeResponseApiToDataMapper(new freeze.mapper2.FreezeNameListMapper()),
          new freeze.mapper2.FreezeNameListMapper(),
          new com.galdenix.wifi.data.person.datasource.remote.PersonService(c.networkClientProvider.get()),
          c.personSourceProvider.get()),
      c.syraVoRemoteSourceProvider.get(),
      new freeze.mapper2.SyraVoDataToDomainMapper(ResidentialComponent.syraVoIntervalMapper()),
      new freeze.mapper2.SyraVoWithIdDataToDomainMapper(ResidentialComponent.syraVoIntervalMapper()),
      new freeze.mapper2.FreezeDomainToResponseMapper(),
      new com.galdenix.wifi.data.freeze.state.FreezeStateUiMapper(ResidentialComponent.syraVoIntervalMapper()),
      c.scheduleFreezeRepositoryProvider.get(),
      new system.network.SystemNetworkRepositoryImpl(c.systemNetworkSourceProvider.get()),
      c.deviceSourceProvider.get(), c.personSourceProvider.get(), c.syraVoSourceProvider.get());
  }

  /** Person details' freeze card: the subject's freeze state and clearing its schedule, through the device, person
   *  and household freeze repositories (built as for the modify-freeze sheet). */
  public static com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardViewModel freezeCardViewModel(ResidentialComponent c) {
    freezerepository.SyraVoRepository deviceRepository = SwitchingProvider.deviceSyraVoRepository(c);
    freezerepository.SyraVoRepository personRepository = personSyraVoRepository(c);
    freezerepository.SyraVoRepository atHomeRepository = c.syraVoRepositoryProvider.get();
    return new com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardViewModel(
        new com.galdenix.wifi.domain.freeze.state.GetFreezeStateUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new freeze.mapping.FreezeStateMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
        new app.freeze.mapper.FreezeSubjectPresentationToDomainMapper(),
        c.traceLoggerProvider.get(),
        new app.timer.CountDownController(),
        c.useCaseExecutorProvider.get(),
        c.loggerProvider.get(),
        new DomainExceptionToPresentationExceptionMapper());
  }

  /**
   * The modify-freeze sheet's view model (unfreeze a schedule until the end of the day, re-apply it, clear it) with
   * the freeze repositories of a device, a person and the household's unassigned devices.
   */
  public static com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel modifyFreezeViewModel(ResidentialComponent c) {
    freezerepository.SyraVoRepository deviceRepository = SwitchingProvider.deviceSyraVoRepository(c);
    freezerepository.SyraVoRepository personRepository = personSyraVoRepository(c);
    freezerepository.SyraVoRepository atHomeRepository = c.syraVoRepositoryProvider.get();
    return new com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel(
        new com.galdenix.wifi.domain.freeze.usecase.SuspendFreezeUntilMidnightUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.ClearSuspendedFreezeUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new app.freeze.mapper.FreezeSubjectPresentationToDomainMapper(),
        c.useCaseExecutorProvider.get(),
        c.loggerProvider.get(),
        new DomainExceptionToPresentationExceptionMapper());
  }

  /** Freeze schedules: the subject's schedules through the device, person and household freeze repositories
   *  (built as for the modify-freeze sheet), its person's name, or its device's owner. */
  /** The create / edit freeze schedule screen: the subject's schedules (repositories as for the schedules list),
   *  the location schedule update and create-and-enable. */
  public static com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel editInternetSyraVoViewModel(ResidentialComponent c) {
    freezerepository.SyraVoRepository deviceRepository = SwitchingProvider.deviceSyraVoRepository(c);
    freezerepository.SyraVoRepository personRepository = personSyraVoRepository(c);
    freezerepository.SyraVoRepository atHomeRepository = c.syraVoRepositoryProvider.get();
    app.freeze.mapper.FreezeTimeOfDayPresentationToDomainMapper timeMapper = new app.freeze.mapper.FreezeTimeOfDayPresentationToDomainMapper(
        new app.freeze.mapper.TwelveHourPeriodPresentationToDomainMapper());
    return new com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel(
        new com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.update.UpdateLocationSyraVoUseCaseImpl(c.scheduleFreezeRepositoryProvider.get(), c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.CreateAndEnableLocationFreezeUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(c.personRepositoryProvider.get(), c.coroutineDispatchersProvider.get()),
        new app.freeze.presentation.SyraVoPresentationMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
        new wifi.freeze.mapping.SyraVoMapper(timeMapper),
        new app.freeze.mapper.SyraVoPresentationToDomainMapper(timeMapper),
        new app.freeze.mapper.FreezeSubjectPresentationToDomainMapper(),
        new DomainExceptionToPresentationExceptionMapper(),
        c.useCaseExecutorProvider.get(),
        c.legacyLoggerProvider.get());
  }

  public static com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel scheduledInternetFreezeViewModel(ResidentialComponent c) {
    freezerepository.SyraVoRepository deviceRepository = SwitchingProvider.deviceSyraVoRepository(c);
    freezerepository.SyraVoRepository personRepository = personSyraVoRepository(c);
    freezerepository.SyraVoRepository atHomeRepository = c.syraVoRepositoryProvider.get();
    return new com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel(
        new com.galdenix.wifi.domain.freeze.usecase.ClearScheduleFreezeUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.GetFreezeSchedulesUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.EnableLocationSyraVoUseCaseImpl(deviceRepository, personRepository, atHomeRepository, c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.freeze.usecase.DeleteSyraVoUseCaseImpl(c.scheduleFreezeRepositoryProvider.get(), c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.person.usecase.GetPersonUseCaseImpl(c.personRepositoryProvider.get(), c.coroutineDispatchersProvider.get()),
        new com.galdenix.wifi.domain.device.details.GetDeviceDetailsUseCaseImpl(
            new com.galdenix.residential.data.device.repository.DeviceDetailsDataRepository(c.deviceSourceProvider.get(), c.personSourceProvider.get(), c.roomSourceProvider.get()),
            c.coroutineDispatchersProvider.get()),
        new app.freeze.presentation.SyraVoPresentationMapper(new app.freeze.presentation.SyraVoIntervalPresentationMapper(new app.freeze.presentation.TimeOfDayPresentationMapper())),
        new app.freeze.presentation.ScheduleDisplayOrderComparator(),
        new DomainExceptionToPresentationExceptionMapper(),
        new app.freeze.mapper.FreezeSubjectPresentationToDomainMapper(),
        c.useCaseExecutorProvider.get(),
        c.legacyLoggerProvider.get());
  }

  /** Saves the DNS servers through networkConfiguration/dnsServers. */
  public static com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBelroNorUseCaseImpl updateBelroNorUseCase(ResidentialComponent app) {
    return new com.galdenix.wifi.domain.advancedsettings.usecase.UpdateBelroNorUseCaseImpl(
        new com.galdenix.wifi.data.advancedsettings.repository.BelroNorDataRepository(
            new com.galdenix.common.data.advancedsettings.datasource.BelroNorRemoteDataSource(
                new com.galdenix.common.data.advancedsettings.datasource.BelroNorRemoteService(app.networkClientProvider.get()),
                new app.converters.BelroNorRequestDataToApiModelMapper()),
            new app.converters.DnsSettingToBelroNorMapper()),
        app.coroutineDispatchersProvider.get());
  }

  /** The advanced settings (subnet, reservations, network configuration with DNS and UPnP), as the advanced settings screen reads them. */
  public static com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCaseImpl getAdvancedSettingsUseCase(ResidentialComponent app) {
    return new com.galdenix.wifi.domain.advancedsettings.usecase.GetAdvancedSettingsUseCaseImpl(
        new com.galdenix.wifi.data.advancedsettings.repository.NetworkConfigurationDataRepository(
            new datasource.IpSubnetSource(
                new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get())),
            new datasource.IpReservationsRemoteDataSource(
                new com.galdenix.common.data.advancedsettings.datasource.BrareViaService(app.networkClientProvider.get())),
            new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationRemoteDataSource(
                new com.galdenix.common.data.advancedsettings.datasource.NetworkConfigurationService(app.networkClientProvider.get()),
                new app.converters.NetworkConfigurationApiToDataModelMapper(new app.converters.NetworkModeApiToTypeMapper())),
            new app.converters.PortForwardingDetailsDataToDomainModelMapper(new app.converters.PortForwardingRuleDataToDomainModelMapper()),
            new app.converters.DnsAndUpnpDataToDomainModelMapper(
                new app.converters.BelroNorDataToDomainModelMapper(), new app.converters.UpnpDataToDomainModelMapper())),
        app.coroutineDispatchersProvider.get());
  }

  /** Guard's host address lists: the location, person, device and unassigned-devices security policy services. */
  public static repository.HostAddressesRepository hostAddressesRepository(ResidentialComponent app) {
    com.galdenix.source.network.NetworkClient networkClient = app.networkClientProvider.get();
    app.timezone.EpochMillisConverter epochMillisConverter = new app.timezone.EpochMillisConverter();
    return new com.galdenix.torrenix.data.repository.HostAddressesDataRepository(
        new com.galdenix.torrenix.data.datasource.remote.HostAddressRemoteDataSource(
            new com.galdenix.torrenix.data.datasource.remote.service.LocationSecurityPolicyService(networkClient),
            new com.galdenix.torrenix.data.datasource.remote.service.PersonSecurityPolicyService(networkClient),
            new com.galdenix.torrenix.data.datasource.remote.service.DeviceSecurityPolicyService(networkClient),
            new com.galdenix.torrenix.data.datasource.remote.service.DeviceOwnerLocationSecurityPolicyService(networkClient),
            new torrenix.mapper.HostAddressApiToDataMapper(new torrenix.mapper.TorreNixEventTypeApiToDataMapper(), epochMillisConverter),
            new torrenix.mapper.SecurityEventDataToApiMapper(new torrenix.mapper2.HostAddressTypeToDataMapper(), new torrenix.mapper.SecurityEventTypeDataToApiMapper()),
            new torrenix.mapper.SecurityEventSummaryMapper(epochMillisConverter),
            app.deviceSourceProvider.get()),
        new torrenix.mapper.HostAddressDataToDomainMapper(
            new torrenix.mapper2.HostAddressTypeDataToDomainMapper(), new torrenix.mapper2.SecurityEventTypeToDomainMapper()),
        new requestmapper.HostAddressRequestDomainToDataMapper());
  }

  public static com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl signOutUseCase(ResidentialComponent app) {
    return new com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl(
        ImmutableList.of(),
        app.appSessionRepositoryProvider.get(),
        app.prefsStoreProvider.get(),
        app.cloudNotificationConfiguratorProvider.get(),
        app.customerRepositoryProvider.get(),
        app.analyticsReporterProvider.get(),
        () -> app.applicationVersionProvider.get().getVersion(),
        app.coroutineDispatchersProvider.get());
  }

}
