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
public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, PartnerHomeLogoViewInjector,
    app.settings.SettingsNodeSectionInjector,
    app.jalrolio.ui.MiroNexStateCardViewInjector,
    com.galdenix.wifi.ui.personatlocation.PersonAtLocationCardInjector,
    app.freeze.ui.FreezeCardInjector,
    app.ui.node.card.ConnectedDevicesCardInjector {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public final View view;

  public final ViewComponentImpl self = this;

  public ViewComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
      View view) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
    this.view = view;
  }

  /**
   * The partner logo of the collapsing app bar: its local logo resource. The remote logo loader has
   * no implementer among the app's libraries, so a remote logo is not loaded. (helper DI)
   */
  @Override
  public void injectPartnerHomeLogoView(PartnerHomeLogoView partnerHomeLogoView) {
    partnerHomeLogoView.partnerHomeLogoResourceProvider = new PartnerHomeLogoResourceProvider();
  }

  /** The pods section of the settings tab: node row mapping and its adapter. (helper H7) */
  @Override
  public void inject(com.galdenix.residential.ui.settings.widgets.SettingsNodeSectionView settingsNodeSectionView) {
    settingsNodeSectionView.nodeSettingsPresentationToUiMapper = new node.settings.mapper.NodeSettingsPresentationToUiMapper(
        new node.settings.mapper.NodeSettingsNodePresentationToUiMapper(
            new node.settings.mapper.NodeConnectionStrengthPresentationToUiMapper(singletonComponent.resourcesProvider.get())));
    settingsNodeSectionView.settingsNodeAdapter = new com.galdenix.residential.ui.settings.adapter.SettingsNodeAdapter();
  }

  /**
   * The outside-home protection state card of the home guard section: its card-state and
   * exception mappers, analytics mappers and reporter. (helper H2)
   */
  @Override
  public void injectMiroNexStateCardView(com.galdenix.mironex.ui.statecard.MiroNexStateCardView view) {
    view.setMiroNexStatePresentationToUiMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateMapper());
    view.setPresentationToUiExceptionMapper(new app.jalrolio.ui.PresentationExceptionToUiExceptionMapper(
        new error.mapping.GeneralPresentationToUiExceptionMapper(new error.mapping.ForbiddenAccessErrorTypeMapper()),
        singletonComponent.analyticsReporterProvider.get()));
    view.setProtectionStateCardAnalyticsViewEventsMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateCardAnalyticsViewEventsMapper());
    view.setProtectionStateCardAnalyticsTapEventsMapper(new com.galdenix.mironex.ui.statecard.ProtectionStateCardAnalyticsTapEventsMapper());
    view.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
  }

  /** The people-at-home card of the People tab: the mapper from a person item to its grid cell. (helper HP) */
  @Override
  public void injectPersonAtLocationCard(com.galdenix.wifi.ui.personatlocation.PersonAtLocationCard card) {
    android.content.res.Resources resources = singletonComponent.resourcesProvider.get();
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

  /** Members of the cards built on BaseCardView2, by the card's class. (helper CALDANOR) */
  @Override
  public void inject(app.freeze.ui.BaseCardView2<?, ?> cardView) {
    if (cardView instanceof com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView) {
      com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView card =
          (com.galdenix.networktraffic.priority.ui.summary.CaldaNorSummaryCardView) cardView;
      card.setTrafficPrioritySummaryPresentationToUiMapper(new mapper.TrafficPrioritySummaryPresentationToUiMapper(
          new ui.caldanor.mapper.CategorySummaryToUiMapper(),
          new ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper(
              new time.locale.PersistedTimeZoneProvider(singletonComponent.preferenceStoreProvider.get()),
              new app.security.format.DefaultRatingFormatSource(),
              new com.galdenix.timeformat.ui.LocalizedTimeFormatter.DateTimeOrTimeFormatter()),
          singletonComponent.deviceIconProvider.get(),
          card.getContext().getResources(),
          card.getContext()));
      card.setAcknowledgementAnimation(new priority.animation.AcknowledgementAnimation());
      card.setAnalyticsReporter(singletonComponent.analyticsReporterProvider.get());
    }
  }

  /** The connected-devices card of the pod details screen: its network-access mapper and device icons. (helper HN) */
  @Override
  public void inject(com.galdenix.wifi.ui.node.widget.ConnectedDevicesCard card) {
    card.networkAccessIdUiToPresentationMapper = new devicelist.mapper.NetworkAccessIdToPresentationMapper();
    card.deviceIconResourceIdProvider = singletonComponent.deviceIconProvider.get();
  }
}
