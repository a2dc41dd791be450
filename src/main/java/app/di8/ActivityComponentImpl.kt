/*
 * Builds and wires the objects one Activity needs. The constructor sets up a group of Provider
 * fields, each tied to a numeric id. The nested SwitchingProvider turns an id into a freshly built
 * object, drawing its dependencies from the application-wide ResidentialComponent and from the
 * other provider fields. bind copies those objects, plus some built inline, into a MainActivity,
 * so it must run only on a fully constructed component. getHiltInternalFactoryFactory gives Hilt's
 * view model factory the set of view model class names it may serve, together with a view model
 * component builder. The fragment and view builder methods pass this component on, and the two
 * companion helpers draw from its providers.
 */
package app.di8

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.datausage.format.DataUsageFormatter
import app.deeplink.AllDeeplinkHandlers
import app.deeplink.DeeplinkHandlerSelector as DeeplinkRouter
import app.deeplink.DeeplinkHandler as DeeplinkStringResolver
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import error.mapping.ForbiddenAccessErrorTypeMapper as ForbiddenAccessErrorTypePresentationToUiMapper
import error.mapping.GeneralPresentationToUiExceptionMapper
import app.di8.ScanResultListener.createProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap
import app.navigation.NavDestinationMapper
import app.navigation.signin.SignInDestinationMapper
import app.main.CallbacksProvider
import app.main.DeeplinkMatcher
import app.main.MainActivityLogger
import app.main.MainCallbacks
import app.main.RenewalMembershipDestinationMapper
import app.notification.NotificationChannelCreator
import app.onboarding.qrcode.OnceExecutor
import app.partner.PartnerEnvironmentMapper
import app.presentation.mapping.ConnectionStrengthUiMapper
import app.presentation.mapping.GatewaySummaryUiMapper
import app.presentation.mapping.GatewayUiMapper
import app.presentation.mapping.LteGatewayStateUiMapper
import app.presentation.mapping.NodeTypeUiMapper
import app.presentation.mapping.NodeUiMapper
import app.presentation.mapping.PeopleCapabilityUiMapper
import com.google.android.gms.tasks.TaskExecutors
import app.ui.mappers.MembershipStatusToUiMapper
import app.ui.mappers.SubscriptionTypeToUiMapper
import bottomnavigationmenu.BottomNavigationMenuMapper
import com.google.common.collect.ImmutableSet
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.galdenix.common.ui.widget.bottomnotification.DeviceOfflineNotificationBar
import com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.membership.RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory
import com.galdenix.residential.presentation.ui.deeplink.BranchIoDeeplinkHandler
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.wifi.data.partner.PartnerEnvironmentConfigurationDataAccessor
import presentation.isp.DeviceNetworkConsumptionMapper
import presentation.isp.SolmeLioMostActiveDevicesStateMapper
import presentation.isp.NetworkConsumptionSummaryMapper
import presentation.isp.NetworkConsumptionSummaryModelMapper
import partner.environment.PartnerEnvironmentProvider
import partner.mapping.PartnerNameMapper
import partner.mapping.PartnerResolver
import wifi.deeplink.DeepLinkConfigProvider
import net.oblafen.UriParser
import presentation2.DomainModule2
import java.util.Objects
import javax.inject.Provider

/**
 * Keeps three inputs for its whole lifetime. appComponent supplies application-wide providers such
 * as resources, the logger and the application context. activityModule is only passed on, to the
 * view model, fragment and view builders. activity is read only by branch 4 of SwitchingProvider,
 * which casts it to AppCompatActivity, so an Activity of any other kind fails there with a
 * ClassCastException.
 */
class ActivityComponentImpl(
    val appComponent: ResidentialComponent,
    val activityModule: ActivityRetainedComponentImpl,
    val activity: Activity
) : ActivityHiltBase() {
    /**
     * Same object as this, kept under a name; the fragment and view builder methods hand it to the
     * child builders together with appComponent and activityModule.
     */
    val self = this

    /**
     * Each provider field is assigned once in init from a numeric id, and that id names the branch
     * of SwitchingProvider.get that builds the object. For example, id 0 builds a
     * MainActivityLogger around the application logger, which bind stores as the activity's
     * fragment lifecycle callbacks.
     */
    val analyticsLoggerProvider: Provider<MainActivityLogger>
    /**
     * Id 1: the offline notification bar is given the application context's resources, not the
     * activity, when it is built.
     */
    val snackbarProvider: Provider<DeviceOfflineNotificationBar>
    /**
     * Id 2, a MembershipStatusToUiMapper with no constructor arguments; within this class only
     * bind reads it.
     */
    internal val cacheEntryProvider: Provider<MembershipStatusToUiMapper>
    /**
     * Id 3; bind calls get on it twice, once for the activity's own uriParser and once for the
     * DeeplinkMatcher it builds next.
     */
    val uriParserProvider: Provider<UriParser>
    /**
     * Ids 6 and 7 have no dependencies of their own and exist here to feed id 5, the
     * PartnerEnvironmentConfigurationDataAccessor behind partnerEnvironmentConfigProvider.
     */
    val partnerEnvironmentProvider2: Provider<PartnerEnvironmentProvider>
    val partnerNameMapperProvider: Provider<PartnerNameMapper>
    /**
     * Id 5, the first constructor argument of the deeplink router built by id 4; a get on it
     * reaches ids 6 and 7.
     */
    val partnerEnvironmentConfigProvider: Provider<DeepLinkConfigProvider>
    /**
     * Id 8 wraps the application resources in a DeeplinkStringResolver; branch 4 calls get on it
     * twice, once for the router's default handler and once for the first entry of the handler
     * array.
     */
    val defaultDeeplinkHandlerProvider: Provider<MainCallbacks>
    /**
     * Id 4, the top of the deeplink chain: one get reaches ids 5, 6, 7 and 8 before the router is
     * assembled, and bind stores the result as the activity's partner deeplink handler accessor.
     */
    val deeplinkHandlerProvider: Provider<CallbacksProvider>
    /**
     * Id 9, the devicelist ConnectionStrengthUiMapper, a different class from the
     * presentation.mapping ConnectionStrengthUiMapper behind id 17 even though the simple names
     * match.
     */
    val connectionStrengthMapperProvider: Provider<devicelist.mapper.ConnectionStrengthUiMapper>
    /**
     * Id 10, a GeneralPresentationToUiExceptionMapper that wraps a
     * ForbiddenAccessErrorTypePresentationToUiMapper created inside the same branch.
     */
    val forbiddenAccessMapperProvider: Provider<GeneralPresentationToUiExceptionMapper>
    /**
     * Id 11, set to a bare SwitchingProvider, whose get constructs a new OnceExecutor on every
     * call.
     */
    val mainThreadSchedulerProvider: SwitchingProvider<*>
    /**
     * Id 13, the scanner options that branch 12 reads when it asks the barcode library for a
     * client.
     */
    val barcodeOptionsProvider: Provider<BarcodeScannerOptions>
    /**
     * Id 12, also a bare SwitchingProvider, so each get makes a fresh getClient call with the
     * options from id 13.
     */
    val barcodeScannerProvider: SwitchingProvider<*>
    /**
     * Id 14, read by createNodeUiMapper in the companion as the gateway input of a
     * GatewaySummaryUiMapper.
     */
    val lteGatewayStateMapperProvider: Provider<GatewayUiMapper>
    /**
     * Ids 16 and 17 are the two inputs of id 15 and are read only by that branch.
     */
    val nodeTypeMapperProvider: Provider<NodeTypeUiMapper>
    val nodeConnectivityMapperProvider: Provider<ConnectionStrengthUiMapper>
    /**
     * Id 15, the node mapper that createNodeUiMapper passes as its third argument.
     */
    val nodeUiModelMapperProvider: Provider<NodeUiMapper>
    /**
     * Id 20; both id 19 and id 21 call get on this field, so building id 18 once reaches it twice.
     */
    val dataBytesMapperProvider: Provider<DataUsageFormatter>
    /**
     * Id 19 needs the application context, appComponent's device icon provider and id 20.
     */
    val ispDeviceConsumptionMapperProvider: Provider<DeviceNetworkConsumptionMapper>
    val solmeLioSummaryMapperProvider: Provider<NetworkConsumptionSummaryModelMapper>
    /**
     * Id 18 combines the application resources with ids 19 and 21.
     */
    val ispConsumptionMapperProvider: Provider<NetworkConsumptionSummaryMapper>

    /**
     * Assignments follow dependency order rather than id order. Each field that a
     * SwitchingProvider branch reads is set before the field whose branch reads it, so a branch
     * never reads a field that is still unassigned, even if a provider is asked for its object
     * while the constructor is still running.
     */
    init {
        this.analyticsLoggerProvider =
            createProvider(appComponent, this, 0)
        this.snackbarProvider =
            createProvider(appComponent, this, 1)
        this.cacheEntryProvider =
            createProvider(appComponent, this, 2)
        this.uriParserProvider =
            createProvider(appComponent, this, 3)
        // 6 and 7 come before 5, because branch 5 reads both.
        this.partnerEnvironmentProvider2 =
            createProvider(appComponent, this, 6)
        this.partnerNameMapperProvider =
            createProvider(appComponent, this, 7)
        this.partnerEnvironmentConfigProvider =
            createProvider(appComponent, this, 5)
        // 8, like 5, has to be set before 4, whose branch reads both.
        this.defaultDeeplinkHandlerProvider =
            createProvider(appComponent, this, 8)
        this.deeplinkHandlerProvider =
            createProvider(appComponent, this, 4)
        this.connectionStrengthMapperProvider =
            createProvider(appComponent, this, 9)
        this.forbiddenAccessMapperProvider =
            createProvider(appComponent, this, 10)
        // Stored as SwitchingProvider<*>, so get on this field returns an untyped value that
        // callers must cast themselves.
        this.mainThreadSchedulerProvider =
            SwitchingProvider<Any>(appComponent, this, 11)
        // 13 comes before 12 because the barcode client branch reads the options field.
        this.barcodeOptionsProvider =
            createProvider(appComponent, this, 13)
        this.barcodeScannerProvider =
            SwitchingProvider<Any>(appComponent, this, 12)
        this.lteGatewayStateMapperProvider =
            createProvider(appComponent, this, 14)
        // 16 and 17 come before 15, which reads both.
        this.nodeTypeMapperProvider =
            createProvider(appComponent, this, 16)
        this.nodeConnectivityMapperProvider =
            createProvider(appComponent, this, 17)
        this.nodeUiModelMapperProvider =
            createProvider(appComponent, this, 15)
        // 20 goes first since 19 and 21 both read it; 19 and 21 then come before 18, which reads
        // both of them.
        this.dataBytesMapperProvider =
            createProvider(appComponent, this, 20)
        this.ispDeviceConsumptionMapperProvider =
            createProvider(appComponent, this, 19)
        this.solmeLioSummaryMapperProvider =
            createProvider(appComponent, this, 21)
        this.ispConsumptionMapperProvider =
            createProvider(appComponent, this, 18)
    }

    /**
     * Gives Hilt's default view model factory two things. The first is a map whose keys are the
     * fully qualified class names of the view models this activity may create, each mapped to
     * true. The second is a ViewModelComponentBuilderImpl built from the application and retained
     * components. A view model whose name is not among the keys has no entry in the map. The whole
     * map is rebuilt on every call.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // ImmutableSet.of takes six fixed elements followed by a vararg, so the first six names
        // are listed directly and the rest go through the spread arrayOf. Names that occur twice,
        // such as the second AddNodesViewModel or EditSubnetViewModel, are dropped by the set, so
        // each key appears once before associateWith pairs it with true. The six KeyModule
        // provide() calls add their keys to the same set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(ImmutableSet.of(
                "com.galdenix.residential.presentation.account.AccountViewModel"
, "com.galdenix.residential.presentation.settings.adapt.AdaptBrabeTecSettingsViewModel"
, "com.galdenix.residential.presentation.elritia.AdaptLteNetworkSettingsViewModel"
, "com.galdenix.residential.presentation.settings.adapt.AdaptNetworkSettingsViewModel"
, "com.galdenix.residential.presentation.settings.adapt.AdaptSettingsViewModel"
, "com.galdenix.wifi.presentation.settings.brarevia.AddEditBrareViaViewModel"
, *arrayOf(
                "com.galdenix.wifi.presentation.settings.addeditportassignment.AddEditTelroRaViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.AddHostAddressActionSheetViewModel"
, "com.galdenix.node.onboarding.presentation.addnodes.model.AddNodesContactSupportViewModel"
, "com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationFixedIpViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip.AdvancedConfigurationIpv4InputViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe.AdvancedConfigurationPppoeViewModel"
, "com.galdenix.residential.presentation.settings.advancedsettings.AdvancedSettingsContainerViewModel"
, "com.galdenix.wifi.presentation.settings.advancedsettings.AdvancedSettingsViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.SeldaFenConfigurationViewModel"
, "com.galdenix.node.onboarding.presentation.setupsuccessful.SeldaFenSuccessViewModel"
, "com.galdenix.node.onboarding.presentation.advancedsetupsupport.SeldaFenSupportViewModel"
, "com.galdenix.node.onboarding.presentation.seldafen.SeldaFenViewModel"
, "com.galdenix.node.onboarding.presentation.pelleno.ValraNorViewModel"
, "com.galdenix.command.presentation.homeassistant.amazonalexa.integrationdetails.AmazonAlexaIntegrationDetailsViewModel"
, "com.galdenix.node.onboarding.presentation.bluetoothpairing.ApplyingAdvancedConfigurationViewModel"
, "com.galdenix.residential.presentation.approvedlist.ApproveIpAddressViewModel"
, "com.galdenix.residential.presentation.approvedlist.ApprovedWebsitesViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.ApproveOrBlockHostAddressViewModel"
, "com.galdenix.residential.presentation.devicedetails.AssignDeviceActionViewModel"
, "com.galdenix.residential.presentation.assigndevice.TorriFenViewModel"
, "com.galdenix.residential.presentation.assigndevice.AssignExistingPersonDevicesViewModel"
, "com.galdenix.residential.presentation.assignroom.AssignDorviRenToRoomViewModel"
, "com.galdenix.residential.presentation.newperson.torrifen.AssignNewPersonDevicesViewModel"
, "com.galdenix.residential.presentation.mirivia.AssignPersonPrimaryDeviceViewModel"
, "com.galdenix.residential.presentation.mirivia.MiriViaViewModel"
, "com.galdenix.residential.presentation.newperson.mirivia.MiriViaViewModel"
, "com.galdenix.residential.presentation.motion.AssignStationaryDevicesViewModel"
, "com.galdenix.residential.presentation.dorvavel.viewmodel.DorvaVelListViewModel"
, "com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel"
, "com.galdenix.node.onboarding.presentation.systemfeatures.BluetoothAndLocationServicesEnablementViewModel"
, "com.galdenix.wifi.presentation.elritia.BuyAonOrSetupNewPodsViewModel"
, "com.galdenix.node.onboarding.presentation.cellularactivation.CellularActivationViewModel"
, "com.galdenix.node.onboarding.presentation.cellularbackup.CellularBackupViewModel"
, "com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel"
, "com.galdenix.node.onboarding.presentation.beldavex.BeldaVexLearnMoreViewModel"
, "com.galdenix.node.onboarding.presentation.beldavex.BeldaVexViewModel"
, "com.galdenix.residential.presentation.connectionrequests.viewmodel.ConnectionRequestDeviceListViewModel"
, "com.galdenix.residential.presentation.feedback.ContactDetailsFeedbackViewModel"
, "com.galdenix.flex.presentation.rennonex.RennoNexViewModel"
, "com.galdenix.authentication.presentation.signup.model.CreateAccountViewModel"
, "com.galdenix.residential.presentation.people.CreatePersonViewModel"
, "com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.CreatePrimaryPasswordViewModel"
, "com.galdenix.residential.presentation.networkrecommendation.CreatePriroVanViewModel"
, "com.galdenix.flex.presentation.creatednetwork.CreatedTalbeNexViewModel"
, "com.galdenix.wifi.presentation.settings.dnsconfigurations.CustomDnsViewModel"
, "com.galdenix.residential.presentation.feedback.CustomFeedbackViewModel"
, "com.galdenix.residential.presentation.debug.viewmodel.DebugViewModel"
, "com.galdenix.residential.presentation.main.DeeplinkViewModel"
, "com.galdenix.node.onboarding.presentation.talvovel.TalvoVelViewModel"
, "com.galdenix.residential.presentation.devicedetails.DeviceDetailsActionViewModel"
, "com.galdenix.wifi.presentation.internetspeed.DeviceDetailsInternetSpeedCardViewModel"
, "com.galdenix.wifi.presentation.timeout.device.DeviceDetailsTimeoutCardViewModel"
, "com.galdenix.wifi.presentation.devicedetails.DeviceDetailsViewModel"
, "com.galdenix.wifi.presentation.settings.deviceforipreservation.DeviceForBrareViaViewModel"
, "com.galdenix.residential.presentation.device.viewmodel.DeviceInternetSpeedViewModel"
, "com.galdenix.residential.presentation.devicelist.viewmodel.DeviceListViewModel"
, "com.galdenix.residential.presentation.devicedetails.DeviceProfileActionViewModel"
, "com.galdenix.residential.presentation.persondetails.DeviceProfileInfoViewModel"
, "com.galdenix.residential.presentation.settings.adapt.DevicesInUsePasswordViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel"
, "com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.TorreNixOwnerListViewModel"
, "com.galdenix.wifi.presentation.torrenix.TorreNixViewModel"
, "com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsCardViewModel"
, "com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.TorreNixSettingsViewModel"
, "com.galdenix.wifi.presentation.settings.dnsconfigurations.BelroNorViewModel"
, "com.galdenix.residential.presentation.editdeviceprofile.EltaVikPermissionViewModel"
, "com.galdenix.residential.presentation.editdeviceprofile.EditDeviceProfileViewModel"
, "com.galdenix.residential.presentation.editdeviceprofile.EditFenviZoProfileViewModel"
, "com.galdenix.wifi.presentation.freeze.newscheduled.EditInternetSyraVoViewModel"
, "com.galdenix.residential.presentation.editperson.EditPersonalInfoViewModel"
, "com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel"
, "com.galdenix.residential.presentation.settings.adapt.EditWifiNameAndPasswordViewModel"
, "com.galdenix.authentication.presentation.signin.viewmodel.EmailEntryAuthenticationViewModel"
, "com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.EnableNetworkAwarenessViewModel"
, "com.galdenix.flex.presentation.employeelookup.EnterEmployeeEmailAddressViewModel"
, "com.galdenix.residential.presentation.settings.ExtraSupportSettingsViewModel"
, "com.galdenix.residential.presentation.settings.FeaturesSettingsViewModel"
, "com.galdenix.flex.presentation.advancedsettings.FlexAdvancedSettingsViewModel"
, "com.galdenix.residential.presentation.flex.connecteddevices.FlexConnectedDevicesViewModel"
, "com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexSettingsViewModel"
, "com.galdenix.residential.presentation.flex.networkssid.TalbeNexSsidViewModel"
, "com.galdenix.residential.presentation.flex.flexnetworksettings.TalbeNexStateViewModel"
, "com.galdenix.residential.presentation.flex.connectionstatus.FlexServicesStatusCardViewModel"
, "com.galdenix.topology.presentation.teldavio.viewmodel.TeldaVioViewModel"
, "com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardViewModel"
, "com.galdenix.wifi.presentation.freeze.personpicker.FreezePersonPickerViewModel"
, "com.galdenix.wifi.presentation.freeze.template.FreezeTemplatesViewModel"
, "com.galdenix.node.onboarding.presentation.connectmodeminfo.GatewayConnectModemInfoViewModel"
, "com.galdenix.node.onboarding.presentation.gateway.GatewayBeldaVexViewModel"
, "com.galdenix.node.onboarding.presentation.gatewaynetworkselection.GatewayNetworkSelectionViewModel"
, "com.galdenix.node.onboarding.presentation.gatewayonline.GatewayOnlineViewModel"
, "com.galdenix.node.onboarding.presentation.addnodes.AddNodesViewModel"
, "com.galdenix.node.onboarding.presentation.waitingformodeminfo.GatewayWaitForModemInfoViewModel"
, "com.galdenix.residential.presentation.feedback.GiveFeedbackViewModel"
, "com.galdenix.torrenix.presentation.guardevents.GuardEventFilterViewModel"
, "com.galdenix.torrenix.presentation.guardevents.GuardEventListViewModel"
, "com.galdenix.torrenix.presentation.guardevents.GuardEventsTypeViewModel"
, "com.galdenix.residential.presentation.home.GuardHomeViewModel"
, "com.galdenix.residential.presentation.settings.adapt.GuestPasswordViewModel"
, "com.galdenix.command.presentation.homeassistant.integrationslist.HomeAssistantIntegrationListViewModel"
, "com.galdenix.common.ui.widget.homelogo.HomeLogoViewModel"
, "com.galdenix.residential.presentation.settings.adapt.ZalnoRenViewModel"
, "com.galdenix.networktraffic.priority.presentation.details.ValneTorBoostViewModel"
, "com.galdenix.residential.presentation.home.HomeViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.HostAddressViewModel"
, "com.galdenix.torrenix.presentation.torrenix.HostAddressesViewModel"
, "com.galdenix.residential.presentation.household.FenviZoAssignedViewModel"
, "com.galdenix.residential.presentation.people.HouseholdOverflowOptionsViewModel"
, "com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel"
, InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, "com.galdenix.node.onboarding.presentation.nortator.NortaTorViewModel"
, "com.galdenix.residential.presentation.cyberix.CybeRixViewModel"
, "com.galdenix.residential.presentation.settings.adapt.InternetOnlyPasswordViewModel"
, "com.galdenix.residential.presentation.inviteperson.viewmodel.InvitePersonConfirmEmailViewModel"
, "com.galdenix.residential.presentation.newpersondeviceprofile.InviteDravaFenProfileViewModel"
, "com.galdenix.residential.presentation.people.InvitePersonViewModel"
, "com.galdenix.residential.presentation.newpersoninfo.InvitePersonalInfoViewModel"
, "com.galdenix.residential.presentation.iot.IxtaTraAddDevicesViewModel"
, "com.galdenix.wifi.presentation.iot.IxtaTraModeCardViewModel"
, "com.galdenix.residential.presentation.iot.IxtaTraViewModel"
, "com.galdenix.wifi.presentation.settings.ipaddress.IpAddressViewModel"
, "com.galdenix.wifi.presentation.settings.brarevia.BrareViaViewModel"
, "com.galdenix.wifi.presentation.settings.ipsubnet.IpSubnetViewModel"
, "com.galdenix.wifi.presentation.settings.ipsubnet.EditSubnetViewModel"
, "com.galdenix.wifi.presentation.isp.mostactivedevices.IspMostActiveDevicesSummaryViewModel"
, "com.galdenix.wifi.presentation.isp.networkspeedhistory.SolmeLioSpeedHistoryViewModel"
, "com.galdenix.wifi.presentation.isp.SolmeLioUsageDetailsViewModel"
, "com.galdenix.wifi.presentation.isp.SolmeLioUsageSummaryViewModel"
, "com.galdenix.wifi.presentation.internetspeed.LatestSpeedTestResultViewModel"
, "com.galdenix.residential.presentation.launch.LaunchViewModel"
, "com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionSourcesViewModel"
, "com.galdenix.wifi.presentation.meldaro.livemotion.LiveMotionViewModel"
, "com.galdenix.residential.presentation.locateandnamenode.ZalsaTixViewModel"
, "com.galdenix.residential.presentation.location.LocationsViewModel"
, "com.galdenix.wifi.presentation.elritia.LteApnSettingsViewModel"
, "com.galdenix.wifi.presentation.cellular.networkusage.LteLast30DaysNetworkUsageViewModel"
, "com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel"
, "com.galdenix.wifi.presentation.cellular.LteNetworkUpdateApnViewModel"
, "com.galdenix.wifi.presentation.cellular.LteNetworkUsageDetailsViewModel"
, "com.galdenix.wifi.presentation.cellular.LteNetworkUsageSummaryViewModel"
, "com.galdenix.wifi.presentation.cellular.networkusage.LteNetworkYearlyUsageHistoryViewModel"
, "com.galdenix.residential.presentation.elritia.ElriTiaViewModel"
, "com.galdenix.wifi.presentation.settings.advancedsettings.MacAddressEditorViewModel"
, "com.galdenix.authentication.presentation.magiclink.viewmodel.MagicLinkAuthenticationViewModel"
, "com.galdenix.residential.presentation.main.MainViewModel"
, MembershipPurchaseInfoSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, MembershipRenewalViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, "com.galdenix.node.onboarding.presentation.membershipstart.MembershipStartViewModel"
, "com.galdenix.residential.presentation.migrationrecommendation.MigrationRecommendationViewModel"
, "com.galdenix.wifi.presentation.freeze.ModifyFreezeViewModel"
, "com.galdenix.node.onboarding.presentation.monitormodenetworkselection.MonitorControlModeNetworksViewModel"
, "com.galdenix.residential.presentation.settings.MoreSettingsViewModel"
, "com.galdenix.wifi.presentation.meldaro.motionalerts.MotionAlertsStateViewModel"
, "com.galdenix.wifi.presentation.meldaro.summary.MotionDetectionDevicesSummaryViewModel"
, "com.galdenix.residential.presentation.meldaro.detectiondevices.MotionDetectionDevicesViewModel"
, "com.galdenix.wifi.presentation.meldaro.today.MotionEventTodaySummaryViewModel"
, "com.galdenix.wifi.presentation.meldaro.weekly.MotionEventWeekSummaryViewModel"
, "com.galdenix.residential.presentation.settings.TalriLixViewModel"
, "com.galdenix.wifi.presentation.meldaro.settings.MotionSettingsViewModel"
, "com.galdenix.residential.presentation.sense.MotionViewModel"
, "com.galdenix.residential.presentation.locateandnamenode.NameNodeViewModel"
, "com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NamePrimaryWifiViewModel"
, "com.galdenix.residential.presentation.networkrecommendation.NamePriroVanViewModel"
, "com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.NameSecondaryWifiViewModel"
, "com.galdenix.residential.presentation.feedback.NegativeFeedbackViewModel"
, "com.galdenix.networktraffic.priority.presentation.enablenetworkawareness.NetworkAwarenessEnablementCardViewModel"
, "com.galdenix.networktraffic.monitoring.presentation.enablenetworkawareness.NetworkAwarenessEnablementViewModel"
, "com.galdenix.wifi.presentation.node.NetworkConnectivityViewModel"
, "com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel"
, "com.galdenix.wifi.presentation.settings.networkmode.NetworkModeViewModel"
, "com.galdenix.wifi.presentation.sollerel.SolleRelHistoryCardViewModel"
, "com.galdenix.wifi.presentation.sollerel.SolleRelViewModel"
, "com.galdenix.networktraffic.priority.presentation.settings.MidaNoSettingsViewModel"
, "com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel"
, "com.galdenix.wifi.presentation.settings.advancedsettings.NetworkProtocolSelectorViewModel"
, "com.galdenix.residential.presentation.networkrecommendation.NetworkRecommendationViewModel"
, "com.galdenix.networktraffic.monitoring.presentation.details.IxriNorClassificationDetailsViewModel"
, "com.galdenix.networktraffic.monitoring.presentation.details.IxriNorDetailsViewModel"
, "com.galdenix.networktraffic.monitoring.presentation.information.IxriNorInformationViewModel"
, "com.galdenix.networktraffic.monitoring.presentation.summary.IxriNorSummaryViewModel"
, "com.galdenix.networktraffic.priority.presentation.details.NetworkTrafficPriorityDetailsViewModel"
, "com.galdenix.networktraffic.priority.presentation.summary.NetworkTrafficPrioritySummaryViewModel"
, "com.galdenix.residential.presentation.adapt.tabcontainer.NetworkUsageSummaryViewModel"
, "com.galdenix.residential.presentation.newpersondeviceprofile.NewDravaFenProfileViewModel"
, "com.galdenix.wifi.presentation.node.actionsheet.NodeActionSheetViewModel"
, "com.galdenix.residential.presentation.node.TorsaDexViewModel"
, "com.galdenix.residential.presentation.connecteddevices.NodeConnectedDevicesViewModel"
, "com.galdenix.wifi.presentation.node.NodeDetailsViewModel"
, "com.galdenix.wifi.presentation.node.NodeHardwareInfoSheetViewModel"
, "com.galdenix.residential.presentation.settings.NodeSettingsViewModel"
, "com.galdenix.node.onboarding.presentation.selectnodesetup.NodeSetupOptionsViewModel"
, "com.galdenix.residential.presentation.adapt.NodesSummaryViewModel"
, "com.galdenix.residential.presentation.notification.NotificationSettingsViewModel"
, "com.galdenix.node.onboarding.presentation.optionalgatewaytransition.OptionalLteNodeGatewayViewModel"
, "com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.model.MiroNexDeviceSettingsViewModel"
, "com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.MiroNexNotSetupDeviceViewModel"
, "com.galdenix.torrenix.presentation.mironex.MiroNexPermissionRationaleViewModel"
, "com.galdenix.mironex.presentation.statecard.MiroNexStateCardViewModel"
, "com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport.MiroNexSubmitProblemReportViewModel"
, "com.galdenix.torrenix.mironex.presentation.mironex.alldevices.MiroNexViewAllDevicesViewModel"
, "com.galdenix.torrenix.mironex.presentation.mironex.MiroNexViewModel"
, "com.galdenix.residential.presentation.settings.adapt.PasswordControlActionViewModel"
, "com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel"
, "com.galdenix.residential.presentation.notification.PeopleNotificationSettingsViewModel"
, "com.galdenix.residential.presentation.people.PeopleViewModel"
, "com.galdenix.wifi.presentation.personatlocation.PersonAtLocationViewModel"
, "com.galdenix.residential.presentation.people.PersonDetailsActionsViewModel"
, "com.galdenix.torrenix.mironex.presentation.persondetails.model.PersonDetailsTorreNixSettingsViewModel"
, "com.galdenix.wifi.presentation.person.PersonDetailsHeaderViewModel"
, "com.galdenix.wifi.presentation.timeout.person.PersonDetailsTimeoutCardViewModel"
, "com.galdenix.residential.presentation.persondetails.PersonDetailsViewModel"
, "com.galdenix.wifi.presentation.person.PersonDetailsViewModel"
, "com.galdenix.wifi.presentation.person.DravaFenListViewModel"
, "com.galdenix.residential.presentation.personprofile.PersonInfoCardViewModel"
, "com.galdenix.residential.presentation.personprofile.PersonProfileCardViewModel"
, "com.galdenix.residential.presentation.newpersoninfo.PersonalInfoViewModel"
, "com.galdenix.residential.presentation.home.PersonalizeHomeViewModel"
, "com.galdenix.wifi.presentation.settings.advancedsettings.PortEditorViewModel"
, "com.galdenix.residential.presentation.feedback.PositiveFeedbackViewModel"
, "com.galdenix.wifi.presentation.person.PrimaryDeviceInfoViewModel"
, "com.galdenix.residential.presentation.settings.adapt.PrimaryNetworkPasswordViewModel"
, "com.galdenix.residential.presentation.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionViewModel"
, "com.galdenix.residential.presentation.settings.PrimaryWifiPasswordActionViewModel"
, "com.galdenix.mironex.presentation.digitalsecuritysettings.PrivacySettingViewModel"
, "com.galdenix.residential.presentation.notification.PrivateWifiDeviceNotificationViewModel"
, "com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel"
, "com.galdenix.node.onboarding.presentation.membership.PurchaseMembershipViewModel"
, "com.galdenix.node.onboarding.presentation.qrcodenodeclaiming.QrCodeClaimViewModel"
, "com.galdenix.residential.presentation.devicelist.viewmodel.QuarantinedDevicesListViewModel"
, "com.galdenix.wifi.presentation.node.RenameNodeViewModel"
, RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, "com.galdenix.residential.presentation.basicmode.RenewNowViewModel"
, "com.galdenix.node.onboarding.presentation.requiredltenodegatewaytransition.RequiredLteNodeGatewayTransitionViewModel"
, "com.galdenix.authentication.presentation.resetpassword.ResetPasswordConfirmationViewModel"
, "com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel"
, "com.galdenix.wifi.presentation.settings.restart.RestartDeviceViewModel"
, "com.galdenix.residential.presentation.retailtobusinessmigration.RetailToBusinessMigrationViewModel"
, "com.galdenix.wifi.presentation.freeze.schedule.ScheduledInternetFreezeViewModel"
, "com.galdenix.torrenix.presentation.torrenix.SecurityEventMonthSummaryViewModel"
, "com.galdenix.torrenix.presentation.guardevents.SecurityEventsGraphViewModel"
, "com.galdenix.torrenix.presentation.guardevents.viewmodel.BelleTraViewModel"
, "com.galdenix.torrenix.presentation.securityeventssummary.viewmodel.SecurityEventsSummaryViewModel"
, "com.galdenix.authentication.presentation.selectlocation.SelectLocationViewModel"
, "com.galdenix.residential.presentation.meldaro.daltevia.DalteViaViewModel"
, "com.galdenix.node.onboarding.presentation.selectnodeprovider.SelectNodeSetUpProviderViewModel"
, "com.galdenix.node.onboarding.presentation.selectnodetype.SelectNodeTypeViewModel"
, "com.galdenix.residential.presentation.home.SenseHomeViewModel"
, "com.galdenix.node.onboarding.presentation.pelleno.serialnumber.SerialNumberClaimViewModel"
, "com.galdenix.node.onboarding.presentation.setupcaptiveportalnetwork.SetupCaptivePortalNetworkViewModel"
, "com.galdenix.node.onboarding.presentation.setupdefaultnetwork.SetupDefaultNetworkViewModel"
, "com.galdenix.flex.presentation.setup.SetupFlexViewModel"
, "com.galdenix.residential.presentation.setuplocationname.SetupLocationNameViewModel"
, "com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewModel"
, "com.galdenix.node.onboarding.presentation.setupsecondarynetwork.SetupPriroVanViewModel"
, "com.galdenix.node.onboarding.presentation.setupzonesinfo.SetupZonesInformationViewModel"
, "com.galdenix.wifi.presentation.sharewifi.ShareWifiQrCodeViewModel"
, "com.galdenix.authentication.presentation.flex.sso.SignInEnterEmailViewModel"
, "com.galdenix.authentication.presentation.flex.sso.SignInEnterPasswordViewModel"
, "com.galdenix.authentication.presentation.signin.SignInViewModelBusiness"
, "com.galdenix.authentication.presentation.signin.SignInViewModel"
, "com.galdenix.authentication.presentation.signin.viewmodel.SignInViewModel"
, "com.galdenix.authentication.presentation.signup.SignupUserInfoViewModel"
, "com.galdenix.authentication.presentation.signup.SignupWithEmailPasswordViewModel"
, "com.galdenix.residential.presentation.bratelor.BrateLorAuthenticationViewModel"
, "com.galdenix.authentication.presentation.signin.SsoSignInViewModel"
, "com.galdenix.authentication.presentation.flex.sso.SsoWelcomeViewModel"
, "com.galdenix.residential.presentation.feedback.submittedfeedback.SubmittedFeedbackViewModel"
, SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide()
, "com.galdenix.residential.presentation.settings.SupportSettingsViewModel"
, "com.galdenix.wifi.presentation.quarantine.SuspiciousActivityViewModel"
, "com.galdenix.node.onboarding.presentation.switchtoroutermode.SwitchToBradeViaViewModel"
, "com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel"
, "com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyWebViewViewModel"
, "com.galdenix.residential.presentation.torrenix.viewmodel.HostAddressViewModel"
, "com.galdenix.authentication.presentation.termsandconditions.TermsAndConditionsViewModel"
, "com.galdenix.wifi.presentation.timeout.location.TimeOutSettingsViewModel"
, "com.galdenix.wifi.presentation.timeout.actionsheet.LanmeRixViewModel"
, "com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewModel"
, "com.galdenix.topology.presentation.topologyactions.viewmodel.TopologyActionsViewModel"
, "com.galdenix.networktraffic.priority.presentation.details.CaldaNorPriorityDetailsViewModel"
, "com.galdenix.networktraffic.priority.presentation.summary.CaldaNorSummaryViewModel"
, "com.galdenix.residential.presentation.inviteperson.viewmodel.UninvitedDravaFenProfileViewModel"
, "com.galdenix.wifi.presentation.devicedetails.UpdateDeviceDetailsViewModel"
, "com.galdenix.wifi.presentation.devicedetails.UpdateDeviceNicknameViewModel"
, "com.galdenix.node.onboarding.presentation.updatefirmware.UpdateFirmwareViewModel"
, "com.galdenix.residential.presentation.settings.UpsellSubscriptionViewModel"
, "com.galdenix.residential.presentation.feedback.UserRatingViewModel"
, "com.galdenix.authentication.presentation.signin.VerifyEmailPasswordlessLoginViewModel"
, "com.galdenix.authentication.presentation.signup.VerifyEmailViewModel"
, "com.galdenix.node.onboarding.presentation.verifyWifiNetwork.VerifyWifiNetworkViewModel"
, "com.galdenix.residential.presentation.approvedlist.ViewHostAddressViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.fixedip.VlanFixedIpViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.teldalia.TeldaLiaViewModel"
, "com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.VlanViewModel"
, "com.galdenix.node.onboarding.presentation.waitingforsuperpod.WaitingForTelreTiaViewModel"
, "com.galdenix.node.onboarding.presentation.wanipclaimcheck.DormeVikCheckViewModel"
, "com.galdenix.node.onboarding.presentation.wanipwifisetup.WanIpWifiSetupViewModel"
, "com.galdenix.common.webview.WebViewViewModel"
, "com.galdenix.personalwellbeing.presentation.personalwellbeing.PersonalWellbeingReadinessViewModel"
, "com.galdenix.personalwellbeing.onboarding.presentation.PersonalWellbeingOnboardingCompleteViewModel"
            )).associateWith { true }),
            ViewModelComponentBuilderImpl(appComponent, activityModule)
        )
    }

    /**
     * Injects a MainActivity. Each field is filled from one of this component's providers, from
     * one of appComponent's providers, or with an object constructed on the spot, and the inline
     * objects are new on every call. It reads the provider fields, so it depends on init having
     * completed.
     */
    override fun bind(activity: MainActivity) {
        activity.ispNamePresentationToUiMapper = SolmeLioMostActiveDevicesStateMapper()
        // The renewal mapper wraps a fresh NavDestinationMapper, the same inner mapper that
        // provideGlobalDestinationMapper builds for the sign-in case.
        activity.destinationMapper = RenewalMembershipDestinationMapper(NavDestinationMapper())
        // Ids 0 and 1 supply the fragment lifecycle callbacks and the offline notification view.
        activity.fragmentLifecycleBindingCallbacks = this.analyticsLoggerProvider.get()
        activity.deviceOfflineNotificationView = this.snackbarProvider.get()
        activity.membershipStatusPresentationToUiModelMapper = this.cacheEntryProvider.get()
        activity.retailToBusinessMigrationPresentationToUiModelMapper = SubscriptionTypeToUiMapper()
        activity.bottomNavigationCapabilityPresentationToMenuResourceMapper = BottomNavigationMenuMapper()
        appComponent.paymentModule
        // requireNonNull turns a null payment manager into a NullPointerException carrying the
        // quoted message, so bind stops here instead of leaving purchaseLifecycleObserver null.
        activity.purchaseLifecycleObserver = Objects.requireNonNull(
            appComponent.paymentManagerProvider.get(),
            "Cannot return null from a non-@Nullable @Provides method")
        // Both helpers are static on ResidentialComponent and take the application component as an
        // explicit argument.
        activity.navigationDeeplinkBuilder = ResidentialComponent.provideNavigationDeeplinkBuilder(appComponent)
        activity.purchaseFlowLauncher = ResidentialComponent.providePurchaseDialogLauncher(appComponent)
        activity.uriParser = this.uriParserProvider.get()
        // Takes its own get() from uriParserProvider, separate from the one assigned to
        // uriParser just above.
        activity.deeplinkComparator = DeeplinkMatcher(appComponent.resourcesProvider.get(), this.uriParserProvider.get())
        // Resolves the id 4 chain, so this one line builds the partner configuration, two resolver
        // gets and the BranchIo handler before the router is assigned.
        activity.residentialMediumPartnerDeeplinkHandlerAccessor = this.deeplinkHandlerProvider.get()
        // Filled from id 9, the devicelist connection strength mapper.
        activity.contactUsPresentationToUiMapper = this.connectionStrengthMapperProvider.get()
        // The logger and the launch log recorder are read straight from appComponent's providers,
        // not through this component.
        activity.logger = appComponent.loggerProvider.get()
        activity.appLaunchDebugLogRecorder = appComponent.logRecorderProvider.get()
        // Built anew on each bind from the application context, the analytics reporter and the
        // notification manager, all taken from appComponent.
        activity.pushNotificationsPermissionObtainer = NotificationChannelCreator(
            ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextHolder),
            appComponent.analyticsReporterProvider.get(),
            appComponent.notificationManagerProvider.get())
        activity.networkConnectionStatusReporter = appComponent.networkConnectionReporterProvider.get()
        // Comes from a static DomainModule2 call on appComponent's domainModule rather than from a
        // provider field.
        activity.networkTestSpeedToUiValueMapper = DomainModule2.provideComponent(appComponent.domainModule)
    }

    /**
     * Returns a new FragmentComponentBuilder on each call and passes it the application component,
     * the retained component and this activity component.
     */
    override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        return FragmentComponentBuilder(appComponent, activityModule, self)
    }

    /**
     * Same pattern for views: a new ViewComponentBuilder over the same three components on every
     * call.
     */
    override fun viewComponentBuilder(): dagger.hilt.android.internal.builders.ViewComponentBuilder {
        return ViewComponentBuilder(appComponent, activityModule, self)
    }

    /**
     * Maps one integer id to one concrete object. It stores no built instance, and the id is fixed
     * at construction and picks the branch on every get.
     */
    class SwitchingProvider<T>(
        val appComponent: ResidentialComponent,
        val activityComponent: ActivityComponentImpl,
        val id: Int
    ) : Provider<T> {
        /**
         * Builds and returns a new object on each call, taking dependencies from appComponent or
         * from activityComponent's provider fields. The as T casts are unchecked because T is
         * erased. A provider typed for one class but given the id of another therefore does not
         * fail here; it fails with a ClassCastException where the caller first uses the value.
         */
        override fun get(): T {
            when (id) {
                // Wraps the application logger in a MainActivityLogger.
                0 -> {
                    appComponent.cacheProvider2
                    val logger = appComponent.loggerProvider.get()
                    return MainActivityLogger(logger) as T
                }
                // Uses the application context's resources, not the activity's.
                1 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextHolder)
                    return DeviceOfflineNotificationBar(context.resources) as T
                }
                2 -> {
                    return MembershipStatusToUiMapper() as T
                }
                3 -> {
                    return UriParser() as T
                }
                // A get on id 4 fetches id 5, which in turn fetches 6 and 7. It then fetches id 8
                // twice and creates one BranchIoDeeplinkHandler, and finally assembles the router
                // from the configuration, the default handler and the two-entry handler
                // collection.
                4 -> {
                    val deepLinkConfigProvider = activityComponent.partnerEnvironmentConfigProvider.get()
                    val defaultDeeplinkHandler = activityComponent.defaultDeeplinkHandlerProvider.get()
                    val activityDefaultDeeplinkHandler = activityComponent.defaultDeeplinkHandlerProvider.get()
                    val activity = activityComponent.activity
                    val logger = activityComponent.appComponent.loggerProvider.get()
                    // The cast throws ClassCastException if the activity given to the component is
                    // not an AppCompatActivity; the BranchIo handler needs that type.
                    val appCompatActivity = activity as AppCompatActivity
                    // The default handler comes first and the BranchIo handler second, and
                    // AllDeeplinkHandlers receives them in that order.
                    val deeplinkHandlers = arrayOf<MainCallbacks>(
                        activityDefaultDeeplinkHandler, BranchIoDeeplinkHandler(appCompatActivity, logger))
                    val allDeeplinkHandlers = AllDeeplinkHandlers(deeplinkHandlers)
                    return DeeplinkRouter(
                        deepLinkConfigProvider, defaultDeeplinkHandler, allDeeplinkHandlers) as T
                }
                // Combines the partner environment from id 6 with the partner name mapper from id
                // 7.
                5 -> {
                    val partnerEnvironmentProvider = activityComponent.partnerEnvironmentProvider2.get()
                    val partnerNameMapper = activityComponent.partnerNameMapperProvider.get()
                    return PartnerEnvironmentConfigurationDataAccessor(partnerEnvironmentProvider, partnerNameMapper) as T
                }
                6 -> {
                    return PartnerEnvironmentMapper() as T
                }
                7 -> {
                    return PartnerResolver() as T
                }
                // Resources come from appComponent, the same source used by id 20 and by the
                // DeeplinkMatcher in bind.
                8 -> {
                    val resources = appComponent.resourcesProvider.get()
                    return DeeplinkStringResolver(resources) as T
                }
                9 -> {
                    return devicelist.mapper.ConnectionStrengthUiMapper() as T
                }
                // The forbidden-access mapper is created inside this branch, not taken from a
                // provider field.
                10 -> {
                    return GeneralPresentationToUiExceptionMapper(
                        ForbiddenAccessErrorTypePresentationToUiMapper())
                            as T
                }

                // Wraps the Play services main-thread executor from TaskExecutors in a
                // OnceExecutor.
                11 -> {
                    return OnceExecutor(TaskExecutors.MAIN_THREAD) as T
                }
                12 -> {
                    // The library's client factory checks the options ("You must provide a valid
                    // BarcodeScannerOptions.") and picks the options' executor or its shared one.
                    return com.google.mlkit.vision.barcode.BarcodeScanning.getClient(activityComponent.barcodeOptionsProvider.get()) as T
                }
                13 -> {
                    // 256 is the QR code format mask (the options' constructor is not public)
                    return BarcodeScannerOptions.Builder().setBarcodeFormats(256).build() as T
                }
                // Both inner mappers are created inside the branch; the result reaches callers
                // through id 14 and createNodeUiMapper.
                14 -> {
                    return GatewayUiMapper(LteGatewayStateUiMapper(),
                            PeopleCapabilityUiMapper()) as T
                }
                // Pulls ids 16 and 17 through activityComponent, so those fields must already be
                // set whenever this branch runs.
                15 -> {
                    return NodeUiMapper(
                        activityComponent.nodeTypeMapperProvider.get(),
                        activityComponent.nodeConnectivityMapperProvider.get()) as T
                }
                16 -> {
                    return NodeTypeUiMapper() as T
                }
                17 -> {
                    return ConnectionStrengthUiMapper() as T
                }

                // Worked trace: one get here fetches the resources, then id 19, which fetches id
                // 20, then id 21, which fetches id 20 again. A single summary mapper therefore
                // goes through the data-usage formatter field twice.
                18 -> {
                    return NetworkConsumptionSummaryMapper(appComponent.resourcesProvider.get(),
                            activityComponent.ispDeviceConsumptionMapperProvider.get(),
                            activityComponent.solmeLioSummaryMapperProvider.get()
                            ) as T
                }

                // Takes the application context and appComponent's device icon provider alongside
                // the formatter from id 20.
                19 -> {
                    return DeviceNetworkConsumptionMapper(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextHolder),
                        appComponent.deviceIconProvider.get(),
                        activityComponent.dataBytesMapperProvider.get()
                    ) as T
                }

                // Its only dependency is the application resources, which makes it the leaf of the
                // consumption chain.
                20 -> {
                    return DataUsageFormatter(appComponent.resourcesProvider.get()) as T
                }
                // Reads id 20 through the same field that id 19 uses.
                21 -> {
                    return NetworkConsumptionSummaryModelMapper(
                        activityComponent.dataBytesMapperProvider.get()
                    ) as T
                }
                else -> {
                    // Any id outside 0 to 21 fails here with an AssertionError carrying that id,
                    // and it does so when get is called, not when the provider is constructed.
                    throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Static helpers exposed to Java through JvmStatic, each taking the activity component as an
     * explicit argument.
     */
    companion object {
        /**
         * Builds a new SignInDestinationMapper over a new NavDestinationMapper on every call,
         * without reading any provider field.
         */
        @JvmStatic
        fun provideGlobalDestinationMapper(activityComponent: ActivityComponentImpl): SignInDestinationMapper {
            return SignInDestinationMapper(NavDestinationMapper())
        }

        /**
         * Builds a GatewaySummaryUiMapper from the application context's resources, id 14 and id
         * 15. Id 15 in turn reaches ids 16 and 17, so the component must be fully constructed
         * before this is called.
         */
        @JvmStatic
        fun createNodeUiMapper(activityComponent: ActivityComponentImpl): GatewaySummaryUiMapper {
            return GatewaySummaryUiMapper(
                ApplicationContextModule_ProvideContextFactory.provideContext(activityComponent.appComponent.applicationContextHolder).resources,
                activityComponent.lteGatewayStateMapperProvider.get(),
                activityComponent.nodeUiModelMapperProvider.get()
            )
        }
    }

}
