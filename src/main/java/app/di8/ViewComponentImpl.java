/*
 * Supplies the members of the app's custom views. Each inject method receives one view, or one
 * base type shared by several views, and assigns it freshly built adapters, mappers and
 * formatters. Shared objects come from the singleton component's providers: Resources, the
 * analytics reporter, the device icon provider, the preference store, the locale and the coroutine
 * dispatchers. The constructor sets the component's parent references and the view, and it must
 * run before any inject method, because nearly every method dereferences singletonComponent.
 * Objects created with new inside a method belong to that one view, while whether a provider's
 * get() returns a shared object depends on that provider's scope. Two helpers build sub-graphs
 * that several methods use: the outage duration formatter and the month-range timestamp mapper.
 */
package app.di8;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.state5.PartnerHomeLogoResourceProvider;
import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView;
import widget.PartnerHomeLogoViewInjector;

/**
 * View component: one per Hilt view, below its activity's component.
 */
public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, viewmodelcard.MotionAlertsStateCardInjector, PartnerHomeLogoViewInjector,
    app.settings.SettingsNodeSectionInjector,
    ui.injection.cards.PersonProfileCardInjector, ui.injection.cards.SetAppAccessPermissionCardInjector,
    app.people.ui.PeopleAdapterInjector,
    app.jalrolio.ui.MiroNexStateCardViewInjector, motionlisteners.MotionSettingsCardInjector,
    app.injectors.flex.TalbeNexSsidCardViewInjector,
    motioncard.MotionEventTodaySummaryCardInjector,
    motioncard.MotionEventWeekSummaryCardInjector,
    motion2.AssignStationaryDevicesCardInjector,
    app.motion.ui.SummaryCardInjector,
    app.injectors.livemotion.LiveMotionCardInjector, graphview.LiveMotionGraphInjector, selsadex.LiveMotionSourcesViewInjector,
    com.galdenix.wifi.ui.personatlocation.PersonAtLocationCardInjector,
    app.notification.ui.PeopleNotificationSettingsCardInjector, app.notification.ui.DorneNixSettingsCardInjector,
    app.notification.ui.PrivateWifiCardInjector,
    app.freeze.ui.FreezeCardInjector, app.freeze.ui.SyraVoCardViewInjector, app.freeze.template.SyraVoTemplateComponent,
    normerio.FreezeDetailsInjector,
    app.ui.node.card.ConnectedDevicesCardInjector,
    app.settings.FeatureSettingsCardInjector,
    app.settings.SettingsSupportSectionInjector,
    app.settings.LogoutViewInjector,
    app.settings.SettingsExtraSupportSectionInjector,
    app.settings.SettingsHeaderCardInjector,
    app.settings.SettingsFeatureCardInjector,
    app.settings.SettingsNodeCardInjector,
    app.location.widgets.LocationCardViewInjector,
    card.UserRatingCardInjector,
    app.ui.card.NetworkUsageCardComponent,
    ispcard.SolmeLioUsageSummaryCardInjector,
    app.navigation.lte.CellularUsageSummaryCardInjector,
    app.hilt.cellular.ApnSettingsCardViewComponent, app.hilt.cellular.DeleteBackupCardViewComponent,
    adapt.AdaptBrabeTecSettingsCardInjector, app.settings.EnableTelreTiaCardInjector,
    app.ui.card.NodeSummaryCardComponent,
    app.timeout.ui.TimeoutCardViewInjector,
    ui.internetspeed.inject.InternetSpeedCardInjector,
    app.valsaren.LanreRiaCardInjector,
    ui.avatar.AvatarSelectorViewInjector,
    widgetbase.BaseSectionView.Injector, prioritywidget.PersonPriorityBaseView.Injector, app.ui.clicklisteners2.BaseDeviceView.Injector,
    torrenix.ui.PeopleHostStateSelectionCardInjector,
    torrenix.ui.TorreNixOwnerSelectionCardInjector,
    torrenix.ui.SecurityEventsGraphCardInjector, torrenix.ui2.SecurityEventMonthSummaryCardInjector, torrenix.ui.GuardEventsTypeCardInjector, torrenix.ui.GuardEventsBlockedCardInjector,
    torrenix.ui.ApprovedListViewInjector,
    app.mironex.MiroNexCardViewInjector,
    ui.selector.DevicesSelectorInjector, ui.selector.PersonSelectorInjector,
    sollerel.graph.CardInjector, sollerel.graph.Last30DaysGraphInjector, sollerel.graph.YearlyGraphInjector,
    basecard.LteNavigationBaseCardInjector, card.LteUsageCardInjector,
    speedhistory.SolmeLioSpeedHistoryInjector,
    app.ui.monitoring.MonitoringCategoryCardInjector, app.ui.monitoring.MonitoringDeviceItemCardInjector,
    webview.BaseWebView.Injector,
    timeoutcard.BaseCardView.Injector,
    persondetails.PersonDetailsComponent,
    detailsviews.DeviceDetailsMoreInformationInjector,
    app.injectors.persondetails.PrimaryDeviceInfoViewInjector, app.injectors.persondetails.DeviceProfileInfoViewInjector {
  // App-wide provider holder. The inject methods read resourcesProvider,
  // analyticsReporterProvider, preferenceStoreProvider, localeProvider, deviceIconProvider and
  // coroutineDispatchersProvider through it, so a null here would make almost every inject method
  // throw.
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  // Only injectSyraVoCardView reads this field. It takes the activity as the Context for freeze
  // interval formatting instead of the card's own context.
  public final ActivityComponentImpl activityComponent;

  public final View view;

  public final ViewComponentImpl self = this;

  /** A card of Guard's approved or blocked list: its rows' adapter. */
  @Override
  public void injectApprovedListView(com.galdenix.residential.ui.torrenix.widgets.ApprovedListView view) {
    // A new adapter is built for each injected view, so two list cards never share one adapter
    // instance.
    view.approvedWebsiteListAdapter = new com.galdenix.residential.ui.torrenix.adapter.ApprovedWebsiteListAdapter();
  }

  /** A category card of the network monitoring details: analytics and the category's name for it. */
  @Override
  public void inject(com.galdenix.networktraffic.monitoring.ui.details.widget.MonitoringCategoryCardView card) {
    // The reporter comes from the singleton provider, while the name mapper on the next line is
    // constructed fresh for this card.
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    card.monitoringCategoryUiToNameStringMapper = new monitoringmapper.MonitoringCategoryUiToNameStringMapper();
  }

  /** The employer sign-in's web view: its storage and cookies, and its page and script clients. */
  @Override
  public void injectSsoSignInView(com.galdenix.authentication.ui.signin.sso.SsoSignInView view) {
    // WebStorage.getInstance and CookieManager.getInstance return process-wide objects. Anything
    // done through this holder therefore affects the storage and cookies of every WebView in the
    // app, not just this one.
    view.webViewCacheCleaner = new signin.web.WebStorageCookieManagerHolder(
        android.webkit.WebStorage.getInstance(), android.webkit.CookieManager.getInstance());
    // The page client gets its own URI parser, a Gson JsonParser, a Gson instance, an error mapper
    // and a holder on this view's context. All of them are new for each injected view.
    view.signInWebViewClient = new com.galdenix.authentication.ui.signin.sso.SignInWebViewClient(
        new net.oblafen.UriParser(), new com.google.gson.JsonParser(), new com.google.gson.Gson(),
        new webview.errors.WebViewErrorMapper(), new device.context.ContextHolder(view.getContext()));
    // The chrome client takes no dependencies and is built with its no-argument constructor.
    view.signInEventListenerWebChromeClient = new com.galdenix.authentication.ui.signin.sso.SignInEventListenerWebChromeClient();
  }

  /** The outage history card: its graphs' mappers, the list mappers of its export and the share's context. */
  @Override
  public void injectCard(com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard card) {
    // Resources are fetched once and passed to the month header mapper, the event-list mapper, the
    // share formatter and the duration formatter below, so all of them read the same instance.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // One persisted time-zone provider over the preference store. In this method its only consumer
    // is the daily outage mapper inside the 30-day mapper.
    time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get());
    // The graph-type mappers come as a pair: OutageTypeToUiMapper maps presentation to UI, and
    // OutageTypeToDomainMapper (set further down) maps the graph type back to a period.
    card.graphTypePresentationToUiMapper = new sollerel.OutageTypeToUiMapper();
    card.last30DaysUiToGraphModelMapper = new sollerel.Last30DaysUiToGraphModelMapper();
    card.yearlyUiToGraphModelMapper = new sollerel.YearlyUiToGraphModelMapper();
    // The daily mapper is the 30-day mapper's only constructor argument, and it is the only place
    // in this method where the time zone is used.
    card.last30DaysPresentationToUiMapper = new sollerel.Last30DaysOutagesPresentationToUiMapper(new sollerel.Last30DaysDailyOutagePresentationToUiMapper(timeZone));
    // The yearly mapper takes no arguments and no time zone, unlike the 30-day mapper above it.
    card.yearlyPresentationToUiMapper = new sollerel.SolleRelMonthlyUiMapper();
    card.graphTypeUiToPeriodPresentationMapper = new sollerel.OutageTypeToDomainMapper();
    // Event rows get a month-header mapper over Resources and a nearest-minute rounder. This
    // rounder is a separate instance from the ones the two graphs receive.
    card.presentationToOutageListEventsUiMapper = new sollerel.SolleRelEventPresentationToUiMapper(
        new sollerel.OutageMonthHeaderMapper(resources), new app.time.strings.NearestMinuteDateRounder(), resources);
    // The share text and the graphs' minute labels both come from outageDurationFormatter. A
    // change to that helper therefore changes the exported text and the graph labels together.
    card.solleRelShareStringProvider = new sollerel.SolleRelHeaderFormatter(resources, outageDurationFormatter(resources));
    // A ContextHolder on the card's own context serves as the intent provider for sharing the
    // exported text file.
    card.textFileSharingIntentProvider = new app.context.ContextHolder(card.getContext());
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The outage history's 30-day graph. */
  @Override
  public void injectLast30DaysGraph(com.galdenix.wifi.ui.sollerel.view.SolleRelLast30DaysHistoryGraph graph) {
    // This is the plain number-list-to-series mapper.
    graph.numberListToOffsetXYSeriesMapper = new app.chart.MapperInputToXYSeriesMapper();
    // The scaling mapper wraps its own second MapperInputToXYSeriesMapper, not the instance
    // assigned on the previous line.
    graph.numberListToOffsetScalingXYSeriesMapper = new app.chart.ScalingChartSeriesMapper(new app.chart.MapperInputToXYSeriesMapper());
    graph.nearestMinuteDateRounder = new app.time.strings.NearestMinuteDateRounder();
    // The minutes formatter is built through the shared helper, from a Resources instance fetched
    // from the singleton provider during this call.
    graph.minutesToHoursMinutesProvider = outageDurationFormatter(singletonComponent.resourcesProvider.get());
  }

  /** The outage history's yearly graph: its axis counted in outage time. */
  @Override
  public void injectYearlyGraph(com.galdenix.wifi.ui.sollerel.view.SolleRelYearlyHistoryGraph graph) {
    // The yearly graph receives the same four members as the 30-day graph, built the same way.
    // Keeping the two methods alike keeps the two graphs' series and minute labels consistent.
    graph.numberListToOffsetXYSeriesMapper = new app.chart.MapperInputToXYSeriesMapper();
    graph.numberListToOffsetScalingXYSeriesMapper = new app.chart.ScalingChartSeriesMapper(new app.chart.MapperInputToXYSeriesMapper());
    graph.nearestMinuteDateRounder = new app.time.strings.NearestMinuteDateRounder();
    graph.minutesToHoursMinutesProvider = outageDurationFormatter(singletonComponent.resourcesProvider.get());
    // The y-axis upper boundary is derived from the graph's maximum value through an
    // AxisScaleMapper that is built with a ByteConverter.
    graph.graphMaxValueToYAxisUpperBoundaryMapper = new graph.scale.AxisScaleMapper(new app.domain.base.ByteConverter());
  }

  // Static because it needs nothing but the given Resources. Each call returns a new formatter
  // that combines HoursMinutesResources over that Resources with the Resources itself. Its callers
  // are the history card's share formatter and both outage graphs.
  static sollerel.OutageDurationFormatter outageDurationFormatter(android.content.res.Resources resources) {
    return new sollerel.OutageDurationFormatter(new app.time.strings.HoursMinutesResources(resources), resources);
  }

  /** The ISP usage details' speed history card: its graph, period, speed-type and speed-check mappers. */
  @Override
  public void inject(com.galdenix.wifi.ui.isp.networkspeedhistory.SolmeLioSpeedHistoryCard card) {
    // Speed types are mapped from the card's UI model to the presentation model.
    card.networkSpeedTypeUiToPresentationMapper = new app.internetspeed.presentation.NetworkSpeedTypeUiToPresentationMapper();
    // The history graph mapper combines a ByteConverter with a usage period mapper.
    card.cyleTecUiToGraphModelMapper = new app.graph.mapper.SolmeLioHistoryMapper(new app.domain.base.ByteConverter(), new app.graph.mapper.UsagePeriodMapper());
    // The period mappers come as a pair, one per direction: SolmeLioTestStateReverseMapper maps UI
    // to presentation, and SolmeLioTestStateMapper (next line) maps presentation to UI.
    card.solmeLioUsagePeriodUiToPresentationMapper = new presentation.isp.SolmeLioTestStateReverseMapper();
    card.solmeLioUsagePeriodPresentationToUiMapper = new presentation.isp.SolmeLioTestStateMapper();
    // ConnectionStateMapper serves as the speed-check state mapper. The LTE speed history card and
    // the home provider usage card each get their own instance of the same class.
    card.ispSpeedCheckPresentationToUiMapper = new app.graph.mapper.ConnectionStateMapper();
    // SpeedFormatMapper turns a test speed into its displayed value. The home provider usage
    // card's speed result mapper gets a separate instance.
    card.networkTestSpeedToUiValueMapper = new app.graph.mapper.SpeedFormatMapper();
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The LTE usage details' speed history card: its result, period and speed-check mappers. */
  @Override
  public void injectLteNetworkSpeedTestHistoryCard(com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard card) {
    // Resources are fetched once and used three times: by the timestamp resources and the weekday
    // resources inside the relative time mapper, and by the LTE speed test mapper itself.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // DateFormat.is24HourFormat is read here once and passed in as a plain boolean, so the mapper
    // keeps the clock style that was set when the card was injected. For example, if the phone
    // switches to 24-hour time afterwards, this mapper goes on formatting in 12-hour time until
    // the card is injected again.
    card.lteNetworkSpeedHistoryPresentationToUiMapper = new app.cellular3.LteSpeedTestMapper(
        new com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.AntTimestampResources(resources),
            android.text.format.DateFormat.is24HourFormat(card.getContext()),
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
        resources);
    // Only the UI-to-presentation period mapper is set here. The LTE most-active-devices branch
    // wraps another instance of this class.
    card.lteUsagePeriodUiToPresentationMapper = new app.cellular3.UsagePeriodUiToPresentationMapper();
    card.ispSpeedCheckPresentationToUiMapper = new app.graph.mapper.ConnectionStateMapper();
  }

  /** The LTE usage details' history container: its two pages. */
  @Override
  public void injectLteNetworkUsageHistoryCardContainer(com.galdenix.wifi.ui.cellular.networkusage.LteNetworkUsageHistoryCardContainer container) {
    // The container gets a new adapter for its pages.
    container.lteNetworkUsageHistoryCardsAdapter = new ui.networkusage.adapter.NetworkUsageAdapter();
  }

  /** The LTE usage details' 30-day card: its total, range and graph mappers. */
  @Override
  public void injectLteNetworkLast30DaysUsageHistoryCard(com.galdenix.wifi.ui.cellular.networkusage.LteNetworkLast30DaysUsageHistoryCard card) {
    // Resources are used only by the date-range and total-duration parts of the overview mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // One time-zone provider is shared by the month-range helper's mapper, the usage history
    // mapper and the total-duration mapper, so all three read the zone through the same object.
    time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get());
    // The overview mapper composes three parts: the most-active-devices date range (through the
    // month-range helper), the usage history and the total usage duration.
    card.lteLast30DaysUsagePresentationToUiMapper = new app.cellular3.LteUsageOverviewMapper(
        new app.cellular3.MostActiveDevicesDateRangeUiMapper(resources, lteMonthRangeTimestampUiMapper(timeZone)),
        new app.cellular3.LteUsageHistoryUiMapper(timeZone),
        new app.cellular3.TotalUsageDurationUiMapper(resources, timeZone, new app.security.format.DefaultRatingFormatSource()));
    // The graph model mapper takes no arguments and no time zone.
    card.lteLast30DaysNetworkUsageHistoryUiToGraphModelMapper = new usagemapper.LteLast30DaysNetworkUsageHistoryUiToGraphModelMapper();
  }

  /** The LTE usage details' yearly card: its total, year and graph mappers. */
  @Override
  public void injectLteNetworkYearlyUsageHistoryCard(com.galdenix.wifi.ui.cellular.networkusage.LteNetworkYearlyUsageHistoryCard card) {
    // In this method the time zone reaches only the year timestamp mapper.
    time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get());
    // The year usage mapper composes three parts: a milliseconds-to-text mapper over Resources,
    // the year timestamp mapper and a graph mapper.
    card.lteLastYearUsagePresentationToUiMapper = new app.cellular3.LteYearUsageMapper(
        new app.cellular3.UsageMillisecondsToTextUiMapper(singletonComponent.resourcesProvider.get()),
        new app.cellular3.YearTimestampUiMapper(timeZone, new app.security.format.DefaultRatingFormatSource()),
        new app.cellular3.LteYearGraphMapper());
  }

  // Not static, because it reads singletonComponent.localeProvider. Each call builds a new
  // month-range mapper from a month-name formatter, a locale formatter, the given time zone and a
  // rating format source. Its callers (the LTE 30-day card, the LTE most-active-devices branch and
  // the security event month summary card) each pass their own time-zone provider.
  app.cellular3.MonthRangeTimestampUiMapper lteMonthRangeTimestampUiMapper(time.locale.PersistedTimeZoneProvider timeZone) {
    return new app.cellular3.MonthRangeTimestampUiMapper(new app.time.strings.MonthNameFormatter(),
        new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()), timeZone,
        new app.security.format.DefaultRatingFormatSource());
  }

  // All four references are final and set only here, so the component's parents and view stay
  // fixed for its whole lifetime.
  public ViewComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      View view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.view = view;
  }

  /**
   * The partner logo of the collapsing app bar: its local logo resource and the remote logo's
   * loader, which keeps the loaded logo in the app's cache folder.
   */
  @Override
  public void injectPartnerHomeLogoView(PartnerHomeLogoView partnerHomeLogoView) {
    // A new provider for the bundled logo resource is created for each view.
    partnerHomeLogoView.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
    // The view's context is fetched once and used by both the Coil builder and the logo cache
    // store below.
    android.content.Context context = partnerHomeLogoView.getContext();
    // A new Coil ImageLoader is built for each injected view with the builder's default settings.
    // The second loader wraps the view's context and a cache file store on that same context.
    partnerHomeLogoView.imageViewSvgLoader = new app.partnerlogo.cache.ImageViewLogoLoader(
        new coil.ImageLoader.Builder(context).build(),
        new com.galdenix.common.imageloader.CoilImageLoader(context, new app.partnerlogo.cache.PartnerLogoCacheFileStore(context)));
  }

  /** The pods section of the settings tab: node row mapping and its adapter. */
  @Override
  public void inject(com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView settingsNodeSectionView) {
    // Three mappers nest here: the connection-strength mapper, which needs Resources, sits inside
    // the per-node mapper, which sits inside the section mapper. Changing one layer's constructor
    // means rebuilding this chain.
    settingsNodeSectionView.nodeSettingsPresentationToUiMapper = new node.settings.mapper.NodeSettingsPresentationToUiMapper(
        new node.settings.mapper.NodeSettingsNodePresentationToUiMapper(
            new node.settings.mapper.NodeConnectionStrengthPresentationToUiMapper(singletonComponent.resourcesProvider.get())));
    // Each section view gets its own row adapter.
    settingsNodeSectionView.settingsNodeAdapter = new com.galdenix.residential.ui.settings.adapter.SettingsNodeAdapter();
  }

  /**
   * The outside-home protection state card of the home guard section: its card-state and
   * exception mappers, analytics mappers and reporter.
   */
  @Override
  public void injectMiroNexStateCardView(com.galdenix.mironex.ui.statecard.MiroNexStateCardView view) {
    // This card takes its members through setters rather than field writes.
    view.setMiroNexStatePresentationToUiMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateMapper());
    // UI exceptions pass through the general presentation mapper, which is built with a
    // forbidden-access type mapper. The wrapper also receives the analytics reporter.
    view.setPresentationToUiExceptionMapper(new app.jalrolio.ui.PresentationExceptionToUiExceptionMapper(
        new error.mapping.GeneralPresentationToUiExceptionMapper(new error.mapping.ForbiddenAccessErrorTypeMapper()),
        singletonComponent.analyticsReporterProvider.get()));
    // The view-event and tap-event analytics mappers are separate objects of separate classes.
    view.setProtectionStateCardAnalyticsViewEventsMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateCardAnalyticsViewEventsMapper());
    view.setProtectionStateCardAnalyticsTapEventsMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateCardAnalyticsTapEventsMapper());
    // This is a second get() on the reporter provider. Whether it returns the same instance as the
    // one passed to the exception mapper depends on that provider's scope.
    view.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** Home's work-network card: its network-name mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.flex.networkssid.TalbeNexSsidCardView view) {
    // The network-name mapper is a SecurityInputToUiMapper instance, set through a setter like the
    // other members of this card.
    view.setTalbeNexSsidPresentationToUiMapper(new app.ui.mapper.SecurityInputToUiMapper());
  }

  /** The people notification card: its people adapter and its two presentation-to-UI mappers. */
  @Override
  public void injectPeopleNotificationSettingsCardView(com.galdenix.residential.ui.notification.widgets.PeopleNotificationSettingsCardView view) {
    // Each card gets a fresh adapter for its person rows.
    view.peopleNotificationSettingsPersonAdapter = new com.galdenix.residential.ui.notification.adapter.PeopleNotificationSettingsPersonAdapter();
    // Two different mapper classes fill the two presentation-to-UI fields; neither takes
    // arguments.
    view.notificationSettingsPresentationToUiMapper = new dornenix.mapping.NotificationSettingsPresentationToUiMapper();
    view.dorneNixSettingsPresentationToUiMapper = new notificationmapper.PersonNotificationSettingsPresentationToUiMapper();
  }

  /** The private-Wi-Fi device alerts card: its presentation-to-UI icon mapper. */
  @Override
  public void injectPrivateWifiCardView(com.galdenix.residential.ui.notification.widgets.PrivateWifiCardView view) {
    // This is the same mapper class as the people card's notification settings field, but a
    // separate instance owned by this card.
    view.notificationSettingsPresentationToUiMapper = new dornenix.mapping.NotificationSettingsPresentationToUiMapper();
  }

  /** A person's row of the people notification card has no injected members. */
  @Override
  public void injectDorneNixSettingsCard() {
  }

  /** The motion settings card of Sense settings: the sensitivity, cooldown and motion-state mappers. */
  @Override
  public void injectMotionSettingsCard(com.galdenix.wifi.ui.meldaro.settings.MotionSettingsCard card) {
    // Sensitivity is mapped in both directions: a Wi-Fi motion mapper goes from UI to
    // presentation, and a selector mapper goes from presentation to UI.
    card.meldaRoSensitivityUiToPresentationMapper = new mappers.WifiMotionSensitivityUiToPresentationMapper();
    card.meldaRoSensitivityPresentationToUiMapper = new app.mappers.MotionSettingsSelectorMapper();
    // The cooldown period also has one mapper per direction.
    card.meldaRoCooldownPeriodPresentationToUiMapper = new mappers.WifiMotionCooldownPeriodPresentationToUiMapper();
    card.meldaRoCooldownPeriodUiToPresentationMapper = new mappers.WifiMotionCooldownPeriodUiToPresentationMapper();
    // The motion state uses FeatureConfigurationStateMapper, the same class as the live motion
    // card's presentation-to-UI state mapper.
    card.motionStatePresentationToUiMapper = new app.featureconfiguration.mapping.FeatureConfigurationStateMapper();
    // The Wi-Fi setting state is mapped to its colour by ConnectionStateColorMapper.
    card.wifiSettingStatePresentationToUiMapper = new app.mappers.ConnectionStateColorMapper();
  }

  /**
   * The motion screen's today card: the summary's chart series, hour labels and title. The
   * summary's hour series each get one zero element at the end (the hour labels read each hour's
   * next element).
   */
  @Override
  public void injectMotionEventTodaySummaryCard(com.galdenix.wifi.ui.meldaro.todaymotion.MotionEventTodaySummaryCard card) {
    // Each of the four hour series is copied with one 0f appended at the end; CollectionsKt.plus
    // returns a new list and leaves the summary's own list unchanged. For example, an at-home
    // series [3f, 5f, 2f] becomes [3f, 5f, 2f, 0f], while the maximum week motion value passes
    // through as is. The hour labels mapper receives the 24-hour flag read from the card's context
    // at injection.
    card.dordaRenSummaryPresentationToUiMapper = new app.dordaren.DordaRenSummaryMapper(
        new app.dordaren.DordaRenSummaryEmptyBackgroundSeriesMapper(),
        new app.dordaren.WithEmptyElementMapper<veltetra.DordaRenSummaryPresentationModel>(summary -> new veltetra.DordaRenSummaryPresentationModel(
            summary.getMaximumWeekMotionValue(),
            kotlin.collections.CollectionsKt.plus(summary.getMotionDetectionWhileAtHomeSeries(), 0f),
            kotlin.collections.CollectionsKt.plus(summary.getAwaySeries(), 0f),
            kotlin.collections.CollectionsKt.plus(summary.getMotionDetectionWhileAwaySeries(), 0f),
            kotlin.collections.CollectionsKt.plus(summary.getOfflineSeries(), 0f))),
        new app.dordaren.DordaRenHourLabelsMapper(android.text.format.DateFormat.is24HourFormat(card.getContext())));
    // The title mapper reads the card's own resources rather than the singleton provider's.
    card.dordaRenTitlePresentationToUiMapper = new app.dordaren.DordaRenCardTitleMapper(card.getResources());
  }

  /** The motion screen's week card: the week's chart series with the location's weekday names, and its title. */
  @Override
  public void injectMotionEventWeekSummaryCard(com.galdenix.wifi.ui.meldaro.weekmotion.MotionEventWeekSummaryCard card) {
    // The week mapper is built with a ClientCapabilityProvider over the card's own resources.
    card.motionEventWeekSummaryPresentationToUiMapper = new motionevent.weeksummary.MotionEventWeekSummaryMapper(
        new galnotro.ClientCapabilityProvider(card.getResources()));
    card.motionWeeklyTitlePresentationToUiMapper = new motionevent.weeksummary.MotionEventWeekSummaryTitleMapper(card.getResources());
  }

  /** The live motion card of home's Sense card and of the motion screen: its motion state's mappers both ways and its sources' mapper. */
  @Override
  public void injectLiveMotionCard(com.galdenix.wifi.ui.meldaro.livemotion.LiveMotionCard card) {
    // The two state mappers cover both directions, so the card can both show the motion state and
    // turn its own state back into a request model.
    card.motionStatePresentationToUiMapper = new app.featureconfiguration.mapping.FeatureConfigurationStateMapper();
    card.motionStateUiToPresentationMapper = new app.featureconfiguration.mapping.FeatureConfigurationStateToRequestMapper();
    // Each source item is mapped using the card's context and resources, a new device icon id
    // provider, a TimeProvider and a room assignment mapper.
    card.meldaRoSourceToSelsaDexPresentationToUiMapper = new app.mapping.livemotion.SelsaDexItemPresentationToUiMapper(
        card.getContext(), card.getResources(), new com.galdenix.common.ui.device.DeviceIconResourceIdProvider(),
        new time.TimeProvider(), new app.mapping.livemotion.RoomAssignmentPresentationToUiMapper());
  }

  /**
   * The live motion card's graph: its motion and two idle series, each on its own lock, their calculators,
   * a main-thread scope for its sampling loop and an idle job until the loop first starts.
   */
  @Override
  public void injectLiveMotionGraph(com.galdenix.wifi.ui.meldaro.livemotion.graph.LiveMotionGraph graph) {
    // MainScope() creates a new scope for each injected graph. It runs on the main dispatcher with
    // a supervisor job, so one failed child does not cancel the scope's other children.
    graph.setCoroutineScope(kotlinx.coroutines.CoroutineScopeKt.MainScope());
    // The dispatchers come from the singleton provider.
    graph.setCoroutineContextProvider(singletonComponent.coroutineDispatchersProvider.get());
    // Each series is a DynamicPlotSeries with a new LockingHandler, wrapped in a LockedPlotSeries.
    // The three setters receive three separate constructions, so no series object is shared
    // between them.
    graph.setMotionSeries(new com.galdenix.wifi.ui.meldaro.livemotion.graph.LockedPlotSeries(
        new com.galdenix.wifi.ui.meldaro.livemotion.graph.DynamicPlotSeries(new graphview.LockingHandler())));
    graph.setNoMotionSeries1(new com.galdenix.wifi.ui.meldaro.livemotion.graph.LockedPlotSeries(
        new com.galdenix.wifi.ui.meldaro.livemotion.graph.DynamicPlotSeries(new graphview.LockingHandler())));
    graph.setNoMotionSeries2(new com.galdenix.wifi.ui.meldaro.livemotion.graph.LockedPlotSeries(
        new com.galdenix.wifi.ui.meldaro.livemotion.graph.DynamicPlotSeries(new graphview.LockingHandler())));
    // There is one calculator per series, matching the three series set above.
    graph.setLiveMotionCalculator(new graphview.MotionCalculator());
    graph.setNoMotionCalculator1(new graphview.MotionCalculator());
    graph.setNoMotionCalculator2(new graphview.MotionCalculator());
    // Job(null) creates an active job with no parent. It is therefore independent of the MainScope
    // created at the start of this method: cancelling one does not cancel the other.
    graph.setMotionRecalculationJob(kotlinx.coroutines.JobKt.Job(null));
  }

  /** The live motion card's sources: its list's adapter and the sources' mappers both ways. */
  @Override
  public void injectLiveMotionSourcesView(com.galdenix.wifi.ui.meldaro.livemotion.motionsources.LiveMotionSourcesView view) {
    // Each sources view gets a new adapter.
    view.adapter = new selsadex.SelsaDexAdapter();
    // In the presentation-to-UI direction, the sources mapper nests the per-source mapper, which
    // nests a room assignment mapper.
    view.liveMotionSourcesStatePresentationToUiMapper = new app.mapping.livemotion.LiveMotionSourcesPresentationToUiMapper(
        new app.mapping.livemotion.SelsaDexPresentationToUiMapper(new app.mapping.livemotion.RoomAssignmentPresentationToUiMapper()));
    // The UI-to-presentation direction gets its own room assignment mapper, separate from the one
    // in the presentation-to-UI chain.
    view.selsaDexUiToPresentationMapper = new app.mapping.livemotion.SelsaDexUiToPresentationMapper(
        new app.mapping.livemotion.RoomAssignmentUiToPresentationMapper());
  }

  /** The motion screen's stationary-device assignment card: its state's mapper (device icons by name) and its list's adapter. */
  @Override
  public void injectAssignStationaryDevicesCard(com.galdenix.residential.ui.motion.AssignStationaryDevicesCard card) {
    // Three levels nest here: the state mapper, the list mapper and the per-device mapper. Only
    // the innermost one takes the card's context and a new device icon id provider.
    card.stationaryDeviceRoomAssignmentStatePresentationToUiMapper = new motion.mapper.StationaryDorviRenToUiMapper(
        new motion.mapper.DradaTecListToUiMapper(new motion.mapper.DradaTecPresentationToUiMapper(
            card.getContext(), new com.galdenix.common.ui.device.DeviceIconResourceIdProvider())));
    card.assignStationaryDevicesAdapter = new com.galdenix.residential.ui.motion.adapter.AssignStationaryDevicesAdapter();
  }

  /** The people-at-home card of the People tab: the mapper from a person item to its grid cell. */
  @Override
  public void injectPersonAtLocationCard(com.galdenix.wifi.ui.personatlocation.PersonAtLocationCard card) {
    // Resources are fetched once, for both the timestamp resources and the weekday resources.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The person summary mapper pairs an avatar-state mapper with a relative timestamp mapper
    // built the same way as the LTE speed history card's. That includes the 24-hour flag, captured
    // from this card's context at injection.
    card.setPersonToImageTitleAndStatusDataSourceMapper(new personsummary.PersonSummaryMapper(
        new app.auth.mapping.AvatarStatePresentationToUiMapper(),
        new com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper(
            new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
            new app.security.format.DefaultRatingFormatSource(),
            new app.time.strings.AntTimestampResources(resources),
            android.text.format.DateFormat.is24HourFormat(card.getContext()),
            new app.time.strings.WeekdayStringResources(resources),
            new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()))));
  }

  /** The device card's more-information views. */
  @Override
  public void inject(com.galdenix.wifi.ui.devicedetails.DeviceDetailsMoreInformationView view) {
    // Both more-information view types receive only the analytics reporter.
    view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  // Same as the previous method, for the other more-information view class.
  @Override
  public void inject(com.galdenix.wifi.ui.devicedetails.MoreInformationView view) {
    view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Members of the cards built on BaseCardView2, by the card's class. */
  @Override
  public void inject(app.freeze.ui.BaseCardView2<?, ?> cardView) {
    // The checks run in order and each matching branch returns, so a card gets the members of the
    // first class it is an instance of; a card of none of these classes is left untouched. For
    // example, a FreezeCardView fails the first three checks, is filled by the fourth branch and
    // then returns.
    if (cardView instanceof com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView) {
      // The device details' device card.
      com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView card =
          (com.galdenix.wifi.ui.devicedetails.deviceinfo.DeviceInfoCardView) cardView;
      // A new icon id provider is built here, unlike the branches that take deviceIconProvider
      // from the singleton component.
      card.deviceIconResourceIdProvider = new com.galdenix.common.ui.device.DeviceIconResourceIdProvider();
      card.cardEventToAnalyticDeviceInfoActionMapper = new app.valvador.mapper.CardEventToAnalyticDeviceInfoActionMapper();
      card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
      return;
    }
    if (cardView instanceof com.galdenix.wifi.ui.isp.mostactivedevices.SolmeLioMostActiveDevicesSummaryCard) {
      // The ISP usage details' most active devices, drawn as the home ISP card draws them.
      com.galdenix.wifi.ui.isp.mostactivedevices.SolmeLioMostActiveDevicesSummaryCard card =
          (com.galdenix.wifi.ui.isp.mostactivedevices.SolmeLioMostActiveDevicesSummaryCard) cardView;
      // Resources are fetched once for the summary mapper and for both DataUsageFormatter
      // instances.
      android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
      card.adapter = new com.galdenix.wifi.ui.isp.adapter.IspDeviceNetworkConsumptionAdapter();
      // Two separate DataUsageFormatter instances are made, one for the per-device mapper and one
      // for the summary model mapper. The per-device mapper also receives the card's context and
      // the shared device icon provider.
      card.solmeLioMostActiveDevicesPresentationToUiMapper = new presentation.isp.NetworkConsumptionSummaryMapper(
          resources,
          new presentation.isp.DeviceNetworkConsumptionMapper(card.getContext(), singletonComponent.deviceIconProvider.get(),
              new app.datausage.format.DataUsageFormatter(resources)),
          new presentation.isp.NetworkConsumptionSummaryModelMapper(new app.datausage.format.DataUsageFormatter(resources)));
      // Only the UI-to-presentation period mapper is set here, while the speed history card gets
      // mappers for both directions.
      card.solmeLioUsagePeriodUiToPresentationMapper = new presentation.isp.SolmeLioTestStateReverseMapper();
      return;
    }
    if (cardView instanceof com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard) {
      // The LTE usage details' most active devices.
      com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard card =
          (com.galdenix.wifi.ui.cellular.CellularNetworkMostActiveDevicesSummaryCard) cardView;
      // Resources go to the active-devices mapper only.
      android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
      // One time-zone provider is shared by the year timestamp mapper and the month-range helper's
      // mapper.
      time.locale.PersistedTimeZoneProvider timeZone = new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get());
      card.adapter = new com.galdenix.wifi.ui.cellular.adapter.CellularDeviceNetworkConsumptionAdapter();
      // The active-devices mapper combines Resources, the year and month-range timestamp mappers,
      // and a device icon mapper built on the card's context and the shared icon provider.
      card.lteDeviceDataUsageHistoryPresentationToUiMapper = new app.cellular3.LteActiveDevicesUiMapper(resources,
          new app.cellular3.YearTimestampUiMapper(timeZone, new app.security.format.DefaultRatingFormatSource()),
          lteMonthRangeTimestampUiMapper(timeZone),
          new app.cellular3.DeviceIconUiMapper(card.getContext(), singletonComponent.deviceIconProvider.get()));
      // The period mapper wraps a new UsagePeriodUiToPresentationMapper instance.
      card.lteUsageRequestUiToPresentationMapper = new app.cellular3.UsagePeriodPresentationToUiMapper(new app.cellular3.UsagePeriodUiToPresentationMapper());
      return;
    }
    if (cardView instanceof com.galdenix.wifi.ui.freeze.FreezeCardView) {
      // Person details' freeze card.
      com.galdenix.wifi.ui.freeze.FreezeCardView card = (com.galdenix.wifi.ui.freeze.FreezeCardView) cardView;
      // Resources come from the card's own context here, unlike the singleton provider used by the
      // earlier branches.
      android.content.res.Resources resources = card.getContext().getResources();
      // The repeat-string provider nests four freeze-time mappers. The same construction appears
      // in injectDeviceListCard, so the freeze card and the person's device list describe
      // repeating schedules through equal mapper chains.
      card.freezeStatePresentationToUiMapper = new app.freeze6.FreezeStateToUiMapper(resources, new common.placeholder.PersonTimeoutCardMapper(),
          new freeze.mapper.SyraVoRepeatStringProvider(
              new app.freeze6.FreezeTimeToUiMapper(),
              new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
              new app.freeze6.FreezeTimeToPresentationMapper(),
              new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())));
      card.freezeSubjectIdUiToPresentationMapper = new app.freeze6.FreezeSubjectIdToPresentationMapper();
      card.freezeCardToAnalyticFreezeStateMapper = new app.freeze6.FreezeCardToAnalyticFreezeStateMapper();
      // This card takes its reporter through a setter, unlike the field writes in the other
      // branches.
      card.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
      return;
    }
    // This branch gives the card two adapters, one for gateways and one for nodes, plus the
    // summary mapper.
    if (cardView instanceof com.galdenix.residential.ui.adapt.widget.NodesSummaryCard) {
      com.galdenix.residential.ui.adapt.widget.NodesSummaryCard card = (com.galdenix.residential.ui.adapt.widget.NodesSummaryCard) cardView;
      card.adaptNodesSummaryGatewayAdapter = new com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryGatewayAdapter();
      card.adaptNodesSummaryNodeAdapter = new com.galdenix.residential.ui.adapt.adapter.AdaptNodesSummaryNodeAdapter();
      // The gateway summary mapper is built exactly as in the NodeSummaryCardContainer method.
      // Keeping the two alike keeps the card and the container's summary consistent.
      card.nodesSummaryUiModelMapper = new app.presentation.mapping.GatewaySummaryUiMapper(singletonComponent.resourcesProvider.get(),
          new app.presentation.mapping.GatewayUiMapper(new app.presentation.mapping.LteGatewayStateUiMapper(), new app.presentation.mapping.PeopleCapabilityUiMapper()),
          new app.presentation.mapping.NodeUiMapper(new app.presentation.mapping.NodeTypeUiMapper(), new app.presentation.mapping.ConnectionStrengthUiMapper()));
      return;
    }
    if (cardView instanceof com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView) {
      // Guard settings options card.
      com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView card =
          (com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView) cardView;
      // The card's own resources go to the content-access title mapper and the header mapper.
      android.content.res.Resources resources = card.getContext().getResources();
      // Options, content access and remote-access protection each get mappers for both directions.
      // Every mapper here is a new object owned by this card.
      card.torreNixSettingsOptionPresentationToUiMapper = new app.configuration.RemoteAccessSettingMapper();
      card.torreNixSettingsOptionToggleUiToPresentationMapper = new app.configuration.SetupConfigurationStepMapper();
      card.torreNixSettingsContentAccessPresentationToUiMapper = new app.configuration.ContentAccessTitleMapper(resources);
      card.torreNixSettingsContentAccessUiToPresentationMapper = new app.configuration.ContentAccessDomainMapper();
      card.torreNixSettingsContentAccessPresentationToContentAccessUiMapper = new app.configuration.ContentAccessUiModelMapper();
      // The data context mapper is another instance of the class that the security events cards
      // also receive.
      card.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
      card.torreNixSettingsHeaderStateMapper = new app.configuration.RemoteAccessProtectionCardMapper(resources);
      card.devicePersonAssignmentToDataContextMapper = new app.configuration.DataContextNavigationMapper();
      card.remoteAccessProtectionConfigurationToPresentationMapper = new app.configuration.RemoteAccessProtectionUiToDomainMapper();
      // The contextual remote-access mapper nests a protection type mapper.
      card.torreNixSettingsContextualPresentationToRemoteAccessProtectionUiMapper =
          new app.configuration.RemoteAccessProtectionContextualMapper(new app.configuration.RemoteAccessProtectionTypeMapper());
      card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
      return;
    }
    if (cardView instanceof com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.MiroNexSubmitProblemReportCardView) {
      // This phone's outside-home protection problem-report card.
      ((com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.MiroNexSubmitProblemReportCardView) cardView)
          .analyticsReporter = singletonComponent.analyticsReporterProvider.get();
      return;
    }
    // The last branch has no return, because nothing follows it in the method.
    if (cardView instanceof com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView) {
      com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView card =
          (com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView) cardView;
      // The summary mapper takes a category mapper, an expiration timestamp mapper in the
      // persisted time zone, the shared device icons, and the card's resources and context.
      card.setTrafficPrioritySummaryPresentationToUiMapper(new mapper.TrafficPrioritySummaryPresentationToUiMapper(
          new ui.caldanor.mapper.CategorySummaryToUiMapper(),
          new ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper(
              new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
              new app.security.format.DefaultRatingFormatSource(),
              new com.galdenix.timeformat.ui.LocalizedTimeFormatter.DateTimeOrTimeFormatter()),
          singletonComponent.deviceIconProvider.get(),
          card.getContext().getResources(),
          card.getContext()));
      // Each card gets a new acknowledgement animation, set through a setter.
      card.setAcknowledgementAnimation(new priority.animation.AcknowledgementAnimation());
      card.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    }
  }

  /** Guard settings outside-home protection card: device list adapter and mappers. */
  @Override
  public void injectMiroNexCardView(com.galdenix.torrenix.mironex.ui.mironex.widget.MiroNexCardView card) {
    // Each card gets a new device adapter.
    card.miroNexDeviceAdapter = new mironex.adapter.MiroNexAdapter();
    // The presentation-to-UI mapper wraps a presentation-to-domain state mapper.
    card.deviceSettingsStateToUiMapper = new app.protection.mapping.PresentationToUiMapper(new app.protection.mapping.PresentationStateToDomainMapper());
    card.deviceSettingsProtectionStateAnalyticsEventMapper = new jalrolio.protection.DeviceSettingsProtectionStateAnalyticsEventMapper();
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** A person row of the People tab: the adapter of the person's devices. */
  @Override
  public void inject(com.galdenix.residential.ui.people.adapter.DeviceOwnerItemView deviceOwnerItemView) {
    // Icon ids come from a new provider built here, not from the singleton's deviceIconProvider.
    deviceOwnerItemView.deviceListAdapter = new com.galdenix.residential.ui.people.adapter.DeviceListAdapter(new com.galdenix.common.ui.device.DeviceIconResourceIdProvider());
  }

  /** The connected-devices card of the pod details screen: its network-access mapper and device icons. */
  @Override
  public void inject(com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard card) {
    card.networkAccessIdUiToPresentationMapper = new devicelist.mapper.NetworkAccessIdToPresentationMapper();
    // Unlike the person row above, icon ids here come from the shared singleton provider.
    card.deviceIconResourceIdProvider = singletonComponent.deviceIconProvider.get();
  }

  /** The feature toggles card of the settings tab: its row adapter and the toggle-to-row mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.settings.widgets.FeatureSettingsCardView featureSettingsCardView) {
    featureSettingsCardView.settingsActionAdapter = new com.galdenix.residential.ui.settings.adapter.SettingsActionAdapter();
    // The feature toggles are mapped into rows by ConnectionStateToUiMapper.
    featureSettingsCardView.locationSettingsPresentationToUiMapper = new node.settings.mapper.ConnectionStateToUiMapper();
  }

  /** The support section of the settings tab: its row adapter and the support-setting-to-row mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.settings.widgets.SettingsSupportSectionView settingsSupportSectionView) {
    // This adapter is the same class as the feature toggles card's, but a separate instance.
    settingsSupportSectionView.settingsActionAdapter = new com.galdenix.residential.ui.settings.adapter.SettingsActionAdapter();
    settingsSupportSectionView.supportSettingsPresentationToUiMapper = new node.settings.mapper.NodeStatusPresentationToUiMapper();
  }

  /**
   * The settings views with no injected members (LogoutView, SettingsExtraSupportSectionView, SettingsHeaderCardView,
   * SettingsFeatureCardView, SettingsNodeCardView; EnableTelreTiaCardView): their bases only need this component to be their injector.
   */
  @Override
  public void inject() {
  }

  // LTE settings: the APN card and the delete-backup card take nothing injected.
  @Override
  public void injectApnSettingsCardView() {
  }

  @Override
  public void injectDeleteBackupCardView() {
  }

  /** The location cards of the locations list have no injected members: this component only has to be their injector. */
  @Override
  public void injectLocationCardView() {
  }

  /** The rating card: the mapper from its dialog commands to card events, and the analytics reporter. */
  @Override
  public void injectUserRatingCard(com.galdenix.residential.ui.feedback.widget.UserRatingCard userRatingCard) {
    userRatingCard.userRatingDialogCommandToCardEventMapper = new mapper.DialogCommandToCardEventMapper();
    userRatingCard.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The home screen's internet-usage tab container: its card and tab adapters and the provider mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.adapt.tabcontainer.NetworkUsageSummaryCardContainer container) {
    // The cards adapter is built with a mapper from internet service UI models to view types.
    container.networkUsageCardsContainerAdapter = new com.galdenix.residential.ui.adapt.tabcontainer.adapter.NetworkUsageCardsContainerAdapter( // *
        new app.presentation.mapping.InternetServiceUiModelToViewTypeMapper()); // *
    // The tabs adapter is a separate object and takes no arguments.
    container.networkUsageTabsContainerAdapter = new com.galdenix.residential.ui.adapt.tabcontainer.adapter.NetworkUsageTabsContainerAdapter();
    // The SolmeLioMostActiveDevicesStateMapper class also appears, as a separate instance, inside
    // the provider usage card's result mapper.
    container.internetServicePresentationToUiMapper = new app.presentation.mapping.NetworkUsageUiMapper(
        singletonComponent.resourcesProvider.get(), new presentation.isp.SolmeLioMostActiveDevicesStateMapper());
  }

  /** The home screen's internet provider usage card: speed results, most active devices, speed-check state, analytics. */
  @Override
  public void injectSolmeLioUsageSummaryCard(com.galdenix.wifi.ui.isp.SolmeLioUsageSummaryCard card) { // *
    // Resources and the context are fetched once and passed through all the nested mappers below.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    android.content.Context context = card.getContext();
    // The result mapper has three parts. The first is a speed result mapper (relative timestamp,
    // speed format, resources). The second is a network consumption summary mapper built as in the
    // ISP most-active-devices branch. The third is the most-active-devices state mapper.
    card.ispDevicePresentationToUiMapper = new presentation.isp.SolmeLioResultMapper(
        new presentation.isp.SolmeLioSpeedResultMapper(
            new com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper(
                new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                new app.security.format.DefaultRatingFormatSource(),
                new app.time.strings.AntTimestampResources(resources),
                android.text.format.DateFormat.is24HourFormat(context),
                new app.time.strings.WeekdayStringResources(resources),
                new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get())),
            new app.graph.mapper.SpeedFormatMapper(),
            resources),
        new presentation.isp.NetworkConsumptionSummaryMapper(
            resources,
            new presentation.isp.DeviceNetworkConsumptionMapper(context, singletonComponent.deviceIconProvider.get(),
                new app.datausage.format.DataUsageFormatter(resources)),
            new presentation.isp.NetworkConsumptionSummaryModelMapper(new app.datausage.format.DataUsageFormatter(resources))),
        new presentation.isp.SolmeLioMostActiveDevicesStateMapper());
    // This is the same adapter class the ISP most-active-devices card gets.
    card.adapter = new com.galdenix.wifi.ui.isp.adapter.IspDeviceNetworkConsumptionAdapter();
    card.ispSpeedCheckPresentationToUiMapper = new app.graph.mapper.ConnectionStateMapper();
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The home screen's cellular usage card: summary mapper, network-state mapper, device list adapter. */
  @Override
  public void injectCellularNetworkUsageSummaryCard(com.galdenix.wifi.ui.cellular.CellularNetworkUsageSummaryCard card) { // *
    // Resources go only to the usage duration text mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    card.cellularNetworkSummaryPresentationToUiMapper = new app.cellular3.CellularDetailsUiMapper( // * (HL's)
        new app.cellular3.DeviceIconUiMapper(card.getContext(), singletonComponent.deviceIconProvider.get()), // *
        new app.cellular3.LteConnectionStatusUiMapper(), // *
        new app.cellular3.UsageDurationTextUiMapper(resources), // *
        new app.cellular3.SignalStrengthUiMapper(), // *
        new app.time.strings.MonthNameFormatter(),
        new time.TimeProvider());
    // The network state is mapped from UI to domain by a device status mapper.
    card.cellularNetworkStateUiToPresentationMapper = new app.cellular3.DeviceStatusUiToDomainMapper();
    // This is the same adapter class as the LTE most-active-devices branch.
    card.adapter = new com.galdenix.wifi.ui.cellular.adapter.CellularDeviceNetworkConsumptionAdapter();
  }

  /** The Wi-Fi passwords card (home/guest/internet-only tabs): its list adapter and mappers. */
  @Override
  public void injectAdaptBrabeTecSettingsCard(com.galdenix.residential.ui.settings.adapt.widget.AdaptBrabeTecSettingsCardView view) {
    // Resources are used by the expiration text formatter.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The password list adapter gets its own new icon id provider.
    view.wifiPasswordListAdapter = new com.galdenix.residential.ui.settings.adapt.adapter.WifiPasswordListAdapter(new com.galdenix.common.ui.device.DeviceIconResourceIdProvider());
    // The expiration mapper combines a text formatter with a network status mapper.
    view.passwordPresentationToUiMapper = new expiration.PasswordExpirationUiMapper(new expiration.ExpirationTextFormatter(resources), new expiration.NetworkStatusUiMapper());
    view.zalnoRenRequestUiToPresentationMapper = new expiration.ZalnoRenRequestToDataMapper();
  }

  /** The nodes summary section of the home screen (container of the nodes card and the coverage card): its UI mapper. */
  @Override
  public void inject(com.galdenix.residential.ui.adapt.tabcontainer.NodeSummaryCardContainer container) {
    // This chain is identical to the NodesSummaryCard branch of the BaseCardView2 method.
    container.nodesSummaryUiModelMapper = new app.presentation.mapping.GatewaySummaryUiMapper(singletonComponent.resourcesProvider.get(),
        new app.presentation.mapping.GatewayUiMapper(new app.presentation.mapping.LteGatewayStateUiMapper(), new app.presentation.mapping.PeopleCapabilityUiMapper()),
        new app.presentation.mapping.NodeUiMapper(new app.presentation.mapping.NodeTypeUiMapper(), new app.presentation.mapping.ConnectionStrengthUiMapper()));
  }

  /** A device's details, its internet speed card: the mapper from this phone's kept result to the card's texts. */
  @Override
  public void injectInternetSpeedCard(com.galdenix.wifi.ui.internetspeed.DeviceDetailsInternetSpeedCardView card) {
    // Resources are shared by the timestamp provider, the card mapper and the timestamp UI mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The 24-hour flag is captured at injection from the card's context. TimeStampProvider pairs
    // the resources with a TimeProvider.
    card.deviceInternetSpeedPresentationToUiMapper = new app.internetspeed.presentation.InternetSpeedCardMapper(
        new com.galdenix.common.presentation.time.TimeStampProvider(resources, new time.TimeProvider()),
        android.text.format.DateFormat.is24HourFormat(card.getContext()),
        resources,
        new app.ui.time.TimestampUiMapper(resources));
  }

  /** The home network's timeout card: the presentation-to-card state mapper and the network id mapper. */
  @Override
  public void injectTimeoutCardView(com.galdenix.wifi.ui.timeout.TimeoutCardView timeoutCardView) {
    // Resources go to the state mapper and its interval string mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    // The state mapper nests a PersonTimeoutCardMapper (the class the freeze card also receives)
    // and a minutes-to-interval string mapper.
    timeoutCardView.timeoutStatePresentationToUiMapper = new common.placeholder.CardTimeoutStateMapper(
        resources,
        new common.placeholder.PersonTimeoutCardMapper(),
        new common.placeholder.MinutesTimeoutToTimerIntervalStringMapper(resources));
    timeoutCardView.networkAccessIdUiToPresentationMapper = new network.access.mapper.NetworkAccessIdUiToPresentationMapper();
  }

  /** The freeze schedule week card: the mapper from a schedule's intervals to its days. */
  @Override
  public void injectSyraVoCardView(com.galdenix.wifi.ui.freeze.schedule.SyraVoCardView syraVoCardView) {
    // The context is the activity taken from activityComponent, not the card's context, so the
    // formatter and mapper below hold the activity.
    android.content.Context context = activityComponent.getActivity();
    // One formatter instance is shared by the time value mapper and the list mapper.
    app.freeze6.FreezeIntervalFormatter freezeIntervalFormatter = new app.freeze6.FreezeIntervalFormatter(context);
    // The time value mapper also takes a GalnoTroChecker.
    syraVoCardView.freezeSchedulesListToScheduleCardUiModelMapper = new freezemapper.FreezeSchedulesListToScheduleCardUiModelMapper(
        context,
        new app.freeze6.FreezeTimeValueMapper(freezeIntervalFormatter, new galnotro.GalnoTroChecker()),
        freezeIntervalFormatter);
  }

  /** The template chips of the edit freeze schedule screen: template to chip id. */
  @Override
  public void injectSyraVoTemplateView(com.galdenix.wifi.ui.freeze.template.NewSyraVoTemplateView syraVoTemplateView) {
    // The template-to-view-id mapper field is filled with a mapper.HttpStatus instance.
    syraVoTemplateView.newSelraNexUiModelToViewIdMapper = new mapper.HttpStatus();
  }

  /** The online protection events card of the home guard section: the mapper from a person's event count to its chip. */
  @Override
  public void injectCard(com.galdenix.residential.ui.onlineprotectionevent.LanreRiaEventCardView card) {
    card.deviceOwnerEventSummaryPresentationToUiMapper = new protection.mapping.StateMapper();
  }

  /** The device selector of the timeout settings: device icons. */
  @Override
  public void injectDevicesSelectorView(com.galdenix.common.ui.deviceselector.DevicesSelectorView view) {
    // Icon ids come from the shared singleton provider.
    view.deviceIconResourceIdProvider = singletonComponent.deviceIconProvider.get();
  }

  /** The person selector of the timeout settings has no members to inject. */
  @Override
  public void injectPersonSelectorView() {
  }

  // The avatar selector gets only a new list adapter.
  @Override
  public void injectAvatarSelectorView(com.galdenix.common.ui.avatar.AvatarSelectorView view) {
    view.avatarListAdapter = new com.galdenix.common.ui.avatar.adapter.AvatarSelectorAdapter();
  }

  /** The Guard events filter's owner card: its row mapper and adapter. */
  @Override
  public void injectTorreNixOwnerSelectionCard(com.galdenix.residential.ui.torrenix.widgets.TorreNixOwnerSelectionCard card) {
    // The lambda turns each URI string into an ImageSource.Remote through Uri.parse, which does
    // not validate the string, so a malformed string still yields an ImageSource.
    card.torreNixOwnerContextPresentationToUiMapper = new com.galdenix.residential.ui.torrenix.mapper.TorreNixOwnerContextPresentationToUiMapper(
        singletonComponent.resourcesProvider.get(), (String uri) -> new app.devices.ui.ImageSource.Remote(android.net.Uri.parse(uri)));
    card.torreNixOwnerAdapter = new com.galdenix.residential.ui.torrenix.adapter.TorreNixOwnerAdapter();
  }

  /** The protected-events page's month summary card: its filter list mappers and its date range. */
  @Override
  public void injectSecurityEventMonthSummaryCard(com.galdenix.wifi.ui.torrenix.SecurityEventMonthSummaryCard card) {
    // Filter selections are mapped from UI to presentation, and event type counts from
    // presentation to UI on the next line.
    card.dataStatisticsUiToSecurityEventFilterPresentationMapper = new app.ui.mapping.DataStatisticsUiToSecurityEventFilterPresentationMapper();
    card.securityEventTypeCountPresentationToDataStatisticsUiMapper = new app.ui.mapping.DeviceSecurityListUiMapper();
    // The date range resolver takes a TimeProvider and a month-range mapper from the shared
    // helper, built over a new persisted time-zone provider.
    card.securityEventDateRangeResolver = new app.ui.mapping.SecurityEventTimeMapping(new time.TimeProvider(),
        lteMonthRangeTimestampUiMapper(new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get())));
  }

  /** The Guard events graph card: its filter, graph and analytics mappers. */
  @Override
  public void injectSecurityEventsGraphCard(com.galdenix.residential.ui.torrenix.widgets.SecurityEventsGraphCard card) {
    card.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // One timestamp list mapper is shared by the hourly series provider and the histogram mapper,
    // so both derive hours through the same object.
    app.torrenix.mapper2.TimestampListMapper timestamps = new app.torrenix.mapper2.TimestampListMapper();
    // The histogram mapper combines a scaling number list mapper, the hourly series provider and
    // the shared timestamps.
    card.graphEventsPresentationToUiMapper = new app.torrenix.mapper2.EventsCountHistogramMapper(new app.chart.ScalingNumberListMapper(),
        new app.torrenix.mapper2.HourlyEventsCountHistogramSeriesProvider(timestamps), timestamps);
    // The filter mapper takes a device type mapper, a protection type mapper and a
    // navigation-argument-to-protection-type mapper.
    card.torreNixEventFilterUiToPresentationMapper = new app.torrenix.mapper2.FilterModelPresentationMapper(
        new app.ui.mapping.DeviceTypeMapper(), new app.torrenix.mapper2.TorreNixProtectionTypeMapper2(),
        new app.torrenix.mapper2.NavigationArgumentToProtectionTypeMapper());
    card.torreNixFilterTypeUiModelToTorreNixEventTypeMapper = new app.torrenix.mapper2.FilterTypeToNavigationArgumentMapper();
    // The graph mapper gets its own persisted time-zone provider, separate from the other cards'
    // providers.
    card.graphMapper = new com.galdenix.residential.ui.torrenix.mapper.BelleTraSummaryPresentationToGraphMapper(
        new app.torrenix.mapper2.EventPresentationToItemMapper(), new app.security.format.DefaultRatingFormatSource(),
        new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()));
    card.torreNixFilterTypeToGraphFilterEventMapper = new graphfilter.ClassificationNavigationArgumentToPresentationMapper();
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The Guard events list's website card: its events' rows and the approve dialog. */
  @Override
  public void injectGuardEventsTypeCard(com.galdenix.residential.ui.torrenix.widgets.GuardEventsTypeCard card) {
    // Resources go to the approve request mapper and the owner description mapper.
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
    card.guardEventsTypeAdapter = new com.galdenix.residential.ui.torrenix.adapter.GuardEventsTypeAdapter();
    card.hostAddressApproveRequestMapper = new app.ui.mapping.MeldeVexMessageMapper(resources);
    card.securityEventOwnerPresentationToUiMapper = new app.ui.mapping.ApplyChangesDescriptionUiMapper(resources);
    card.dataContextUiToPresentationMapper = new app.ui.mapping.DataContextUiToPresentationMapper();
    // The dialog factory holds the card's own context.
    card.meldeVexDialog = new app.ui.dialog.ThreeButtonDialogFactory(card.getContext());
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The Guard events list's remote-access card. */
  @Override
  public void injectGuardEventsBlockedCard(com.galdenix.residential.ui.torrenix.widgets.GuardEventsBlockedCard card) {
    card.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The "approve for" people grid card of the approved list: its grid adapter. */
  @Override
  public void injectPeopleHostStateSelectionCard(com.galdenix.residential.ui.torrenix.widgets.PeopleHostStateSelectionCard card) {
    card.peopleGridAdapter = new com.galdenix.residential.ui.torrenix.adapter.PeopleGridAdapter();
  }
  /** Traffic priority details: the people list's adapter. */
  @Override
  public void injectSectionView(widgetbase.BaseSectionView view) {
    // Only MidaNoPeopleListView gets a member; any other BaseSectionView passes through with
    // nothing set.
    if (view instanceof com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPeopleListView) {
      ((com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPeopleListView) view).peopleListAdapter =
          new app.priority.adapter.PriorityAdapter(new app.priority.adapter.PriorityDetailDiffCallback());
    }
  }

  /** Traffic priority details: a person row's device list adapter. */
  @Override
  public void injectPersonPriorityView(prioritywidget.PersonPriorityBaseView view) {
    // Same pattern as the section view: only MidaNoPersonAndDevicesView receives the device
    // adapter, which is built with an item diff callback.
    if (view instanceof com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView) {
      ((com.galdenix.networktraffic.priority.ui.details.widget.MidaNoPersonAndDevicesView) view).assignedDevicesListAdapter =
          new com.galdenix.networktraffic.priority.ui.details.adapter.MidaNoDeviceAdapter(new app.priority.adapter.PriorityItemDiffCallback());
    }
  }

  /** Traffic priority details: a device row's icon lookup. */
  @Override
  public void injectDeviceView(app.ui.clicklisteners2.BaseDeviceView view) {
    // Only MidaNoDeviceView receives the icon provider, which comes from the singleton component.
    if (view instanceof com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceView) {
      ((com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceView) view).deviceIconResourceIdProvider =
          singletonComponent.deviceIconProvider.get();
    }
  }

  /** Person details: the timeout card's mappers. */
  @Override
  public void injectTimeoutCard(timeoutcard.BaseCardView<?> card) {
    // Only PersonDetailsTimeoutCardView receives members; other BaseCardView subclasses are left
    // as they are.
    if (card instanceof com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView) {
      com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView view = (com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView) card;
      // The countdown label formatter reads the view's own resources.
      view.timeoutLeftToCountdownStringMapper = new common.placeholder.TimeoutActiveStateLabelFormatter(view.getResources());
      view.deviceOwnerContextToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
      view.timeoutToAnalyticStateMapper = new timeoutmapper.TimeoutToAnalyticStateMapper();
      view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
      view.personTimeOutStatePresentationToUiMapper = new common.placeholder.PersonTimeoutToUiMapper();
    }
  }

  /** Person details: the primary-device card. */
  @Override
  public void inject(com.galdenix.residential.ui.persondetails.widget.PrimaryDeviceInfoView view) {
    view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** Person details: the device-profile card. */
  @Override
  public void inject(com.galdenix.residential.ui.persondetails.widget.DeviceProfileInfoView view) {
    // The profile label mapper reads the view's own resources.
    view.deviceProfileInfoPresentationToUiMapper = new app.presentation.mapper.PrimaryDeviceProfileLabelMapper(view.getResources());
    view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
    view.deviceOwnerContextToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
  }

  /** Person details: the device-list card's item mapping, device icons and analytics. */
  @Override
  public void injectDeviceListCard(com.galdenix.wifi.ui.persondetails.widget.PersonDetailsDeviceListCardView view) {
    // Resources and the 24-hour flag are read once from the view and passed to every nested mapper
    // below.
    android.content.res.Resources resources = view.getResources();
    boolean is24HourClock = android.text.format.DateFormat.is24HourFormat(view.getContext());
    // A single recent-timestamp mapper is used twice below: inside the subtext mapper and directly
    // by the item mapper.
    com.galdenix.time.ui.mapper.RecentTimeStampUiMapper recentTimeStampUiMapper = new com.galdenix.time.ui.mapper.RecentTimeStampUiMapper(
        new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
        new app.security.format.DefaultRatingFormatSource(),
        new app.time.strings.SnakeTimestampResources(resources),
        is24HourClock,
        new app.time.strings.WeekdayStringResources(resources),
        new time.locale.LocalePropertiesFormatter(singletonComponent.localeProvider.get()));
    // The item mapper nests five parts: a subtext mapper (recent timestamps plus a location
    // timestamp mapper), the recent-timestamp mapper again, a description subtext mapper, the
    // freeze repeat-string chain built as in the freeze card branch, and the flag and resources.
    // The location mapper's time-zone provider is a second one over the same preference store.
    view.dravaFenListPresentationToUiMapper = new app.auth.mapping.DravaFenListPresentationToUiMapper(
        new app.auth.mapping.DravaFenItemPresentationToUiMapper(
            new app.auth.mapping.DeviceItemSubtextStatePresentationToUiMapper(recentTimeStampUiMapper,
                new app.time.strings.LocationTimeStampToUiMapper(
                    is24HourClock,
                    new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
                    new app.security.format.DefaultRatingFormatSource())),
            recentTimeStampUiMapper,
            new app.auth.mapping.DeviceItemDescriptionSubtextStatePresentationToUiMapper(),
            new freeze.mapper.SyraVoRepeatStringProvider(
                new app.freeze6.FreezeTimeToUiMapper(),
                new com.galdenix.wifi.ui.freeze.mapper.FreezeWeekdayUiModelToStringMapper(resources, new app.freeze6.DaysOfTheWeekToFreezeModelMapper()),
                new app.freeze6.FreezeTimeToPresentationMapper(),
                new app.freeze6.SyraVoTimeToCardViewMapper(new app.freeze6.HourPeriodInputs())),
            is24HourClock,
            resources));
    // Icon ids come from the shared singleton provider.
    view.deviceIconResourceIdProvider = singletonComponent.deviceIconProvider.get();
    view.deviceOwnerContextToDataContextPresentationMapper = new app.deviceowner.DeviceOwnerToPresentationMapper();
    view.networkAccessIdUiToPresentationMapper = new network.access.mapper.NetworkAccessIdUiToPresentationMapper();
    view.analyticsReporter = singletonComponent.analyticsReporterProvider.get();
  }

  /** The motion alerts card: its state's text/icon mapper and the on/off mapper its click reads. */
  @Override
  public void injectMotionAlertsStateCard(com.galdenix.wifi.ui.meldaro.MotionAlertsStateCard card) {
    // The state's texts and icon come from this mapper, which takes no arguments.
    card.motionAlertsStatePresentationToUiMapper = new mapping.MotionAlertsStatePresentationToUiMapper();
    card.motionAlertsStateUiToPresentationMapper = new app.featureconfiguration.mapping.FeatureStateToBooleanMapper();
  }
}
