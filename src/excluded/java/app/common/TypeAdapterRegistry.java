/*
 * Combines several unrelated roles: shared zero-length arrays, encoder registration for a fixed
 * set of payload and action types, a JsonValueParser that reads a float and scales it, a factory
 * for sorted maps, and a ValueSupplier that returns an int. The class has no instance fields, so
 * INSTANCE, BUILDER_INSTANCE and READER_INSTANCE behave the same and differ only in which caller
 * holds them. configure writes into the module it is given, while parse, create and get each
 * return a fresh value and store nothing.
 */
package app.common;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.TreeMap;

import app.time.AdaptScreenIspAction;
import app.time.AdaptScreenIspActionEncoder;
import app.time.BaseFragmentComponent;
import app.time.BaseFragmentComponentEncoder;
import app.time.ConnectionInformationAction;
import app.time.ConnectionInformationActionEncoder;
import app.time.ConnectionType;
import app.time.ConnectionTypeEncoder;
import app.time.DataTransferType;
import app.time.DataTransferTypeEncoder;
import app.time.DependencyProvider;
import app.time.DependencyProviderEncoder;
import app.time.EthernetPortMode;
import app.time.EthernetPortModeEncoder;
import app.time.EventLocationDataToDomainMapper;
import app.time.EventLocationDataToDomainMapperEncoder;
import app.time.EventPublisher;
import app.time.HttpStatus;
import app.time.HttpStatusEncoder;
import app.time.NetworkInformationAction;
import app.time.NetworkInformationActionEncoder;
import app.time.NetworkInformationMoreOptionAction;
import app.time.NetworkInformationMoreOptionActionEncoder;
import app.time.NodeConfigurationUplinkDomainToBluetoothMapper;
import app.time.NodeConfigurationUplinkDomainToBluetoothMapperEncoder;
import app.time.NodeDetailsDefaults;
import app.time.NodeDetailsDefaultsEncoder;
import app.time.MiroNexApiToDataMapper;
import app.time.MiroNexApiToDataMapperEncoder;
import app.time.Payload01;
import app.time.Payload01Encoder;
import app.time.Payload02;
import app.time.Payload02Encoder;
import app.time.Payload03;
import app.time.Payload03Encoder;
import app.time.Payload04;
import app.time.Payload04Encoder;
import app.time.Payload05;
import app.time.Payload05Encoder;
import app.time.Payload06;
import app.time.Payload06Encoder;
import app.time.Payload07;
import app.time.Payload07Encoder;
import app.time.Payload08;
import app.time.Payload08Encoder;
import app.time.Payload09;
import app.time.Payload09Encoder;
import app.time.Payload10;
import app.time.Payload10Encoder;
import app.time.Payload11;
import app.time.Payload11Encoder;
import app.time.Payload12;
import app.time.Payload12Encoder;
import app.time.Payload13;
import app.time.Payload13Encoder;
import app.time.Payload14;
import app.time.Payload14Encoder;
import app.time.Payload15;
import app.time.Payload15Encoder;
import app.time.Payload16;
import app.time.Payload16Encoder;
import app.time.Payload17;
import app.time.Payload17Encoder;
import app.time.Payload18;
import app.time.Payload18Encoder;
import app.time.Payload19;
import app.time.Payload19Encoder;
import app.time.Payload20;
import app.time.Payload20Encoder;
import app.time.Payload21;
import app.time.Payload21Encoder;
import app.time.Payload22;
import app.time.Payload22Encoder;
import app.time.Payload23;
import app.time.Payload23Encoder;
import app.time.Payload24;
import app.time.Payload24Encoder;
import app.time.Payload25;
import app.time.Payload25Encoder;
import app.time.Payload26;
import app.time.Payload26Encoder;
import app.time.Payload27;
import app.time.Payload27Encoder;
import app.time.Payload29;
import app.time.Payload29Encoder;
import app.time.Payload30;
import app.time.Payload30Encoder;
import app.time.Payload31;
import app.time.Payload31Encoder;
import app.time.Payload32;
import app.time.Payload32Encoder;
import app.time.Payload33;
import app.time.Payload33Encoder;
import app.time.Payload34;
import app.time.Payload34Encoder;
import app.time.Payload35;
import app.time.Payload35Encoder;
import app.time.Payload36;
import app.time.Payload36Encoder;
import app.time.Payload37;
import app.time.Payload37Encoder;
import app.time.Payload38;
import app.time.Payload38Encoder;
import app.time.Payload39;
import app.time.Payload39Encoder;
import app.time.Payload40;
import app.time.Payload40Encoder;
import app.time.Payload41;
import app.time.Payload41Encoder;
import app.time.Payload42;
import app.time.Payload42Encoder;
import app.time.Payload43;
import app.time.Payload43Encoder;
import app.time.Payload44;
import app.time.Payload44Encoder;
import app.time.Payload45;
import app.time.Payload45Encoder;
import app.time.Payload46;
import app.time.Payload46Encoder;
import app.time.Payload47;
import app.time.Payload47Encoder;
import app.time.Payload48;
import app.time.Payload48Encoder;
import app.time.Payload49;
import app.time.Payload49Encoder;
import app.time.Payload50;
import app.time.Payload50Encoder;
import app.time.Payload51;
import app.time.Payload51Encoder;
import app.time.Payload53;
import app.time.Payload53Encoder;
import app.time.Payload55;
import app.time.Payload56;
import app.time.Payload56Encoder;
import app.time.Payload59;
import app.time.Payload59Encoder;
import app.time.Payload63;
import app.time.Payload63Encoder;
import app.time.Payload66;
import app.time.Payload66Encoder;
import app.time.Payload69;
import app.time.Payload69Encoder;
import app.time.Payload70;
import app.time.Payload70Encoder;
import app.time.Payload75;
import app.time.Payload75Encoder;
import app.time.Payload76;
import app.time.Payload76Encoder;
import app.time.Payload77;
import app.time.Payload77Encoder;
import app.time.Payload78;
import app.time.Payload78Encoder;
import app.time.QuarantineApiToQuarantinedStatusDataMapper;
import app.time.QuarantineApiToQuarantinedStatusDataMapperEncoder;
import app.time.SdkEnablementProvider;
import app.time.SdkEnablementProviderEncoder;

import app.network4.FlagValue;
import app.network4.FlagValues;
import app.network4.ValueSupplier;

import parser.JsonParsingUtils;
import parser.JsonValueParser;

import factory.AppComponent;

import encoding.AuthenticationDependencyModule;

/**
 * Shared empty arrays and instances, the encoder registrations, a scaled float parser, a sorted map
 * factory and an int value supplier.
 */
public final class TypeAdapterRegistry implements JsonValueParser, ValueSupplier, AppComponent {
  /**
   * Zero-length arrays have no elements to change, so any caller can share them. Returning these
   * avoids allocating a new empty array each time one is needed.
   */
  public static final int[] EMPTY_INT_ARRAY = new int[0];
  public static final long[] EMPTY_LONG_ARRAY = new long[0];
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  /**
   * This outer array has zero entries, so no inner byte array is ever allocated for it.
   */
  public static final byte[][] EMPTY_BYTE_ARRAY_ARRAY = new byte[0][];
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

  /**
   * All three instances are stateless, so any one of them can serve any of the interfaces the
   * class implements.
   */
  public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

  /**
   * This is a separate object for identity only; it holds nothing that sets it apart from
   * INSTANCE.
   */
  public static final TypeAdapterRegistry BUILDER_INSTANCE = new TypeAdapterRegistry();

  /**
   * Like BUILDER_INSTANCE, it is equal in behaviour to INSTANCE; only the reference held by
   * callers differs.
   */
  public static final TypeAdapterRegistry READER_INSTANCE = new TypeAdapterRegistry();

  /**
   * Registers one encoder per type on the given module. Each encoder is taken from its class's
   * static INSTANCE, so every configure call passes the same encoder objects. Types are listed in
   * ascending Payload number, with the named types placed where a number is skipped; keep that
   * order when adding entries.
   */
  public void configure(AuthenticationDependencyModule config) {
    // Payload01 to Payload27 follow the plain pattern: each type is registered with its matching
    // PayloadNNEncoder singleton.
    config.registerEncoder(Payload01.class, Payload01Encoder.INSTANCE);
    config.registerEncoder(Payload02.class, Payload02Encoder.INSTANCE);
    config.registerEncoder(Payload03.class, Payload03Encoder.INSTANCE);
    config.registerEncoder(Payload04.class, Payload04Encoder.INSTANCE);
    config.registerEncoder(Payload05.class, Payload05Encoder.INSTANCE);
    config.registerEncoder(Payload06.class, Payload06Encoder.INSTANCE);
    config.registerEncoder(Payload07.class, Payload07Encoder.INSTANCE);
    config.registerEncoder(Payload08.class, Payload08Encoder.INSTANCE);
    config.registerEncoder(Payload09.class, Payload09Encoder.INSTANCE);
    config.registerEncoder(Payload10.class, Payload10Encoder.INSTANCE);
    config.registerEncoder(Payload11.class, Payload11Encoder.INSTANCE);
    config.registerEncoder(Payload12.class, Payload12Encoder.INSTANCE);
    config.registerEncoder(Payload13.class, Payload13Encoder.INSTANCE);
    config.registerEncoder(Payload14.class, Payload14Encoder.INSTANCE);
    config.registerEncoder(Payload15.class, Payload15Encoder.INSTANCE);
    config.registerEncoder(Payload16.class, Payload16Encoder.INSTANCE);
    config.registerEncoder(Payload17.class, Payload17Encoder.INSTANCE);
    config.registerEncoder(Payload18.class, Payload18Encoder.INSTANCE);
    config.registerEncoder(Payload19.class, Payload19Encoder.INSTANCE);
    config.registerEncoder(Payload20.class, Payload20Encoder.INSTANCE);
    config.registerEncoder(Payload21.class, Payload21Encoder.INSTANCE);
    config.registerEncoder(Payload22.class, Payload22Encoder.INSTANCE);
    config.registerEncoder(Payload23.class, Payload23Encoder.INSTANCE);
    config.registerEncoder(Payload24.class, Payload24Encoder.INSTANCE);
    config.registerEncoder(Payload25.class, Payload25Encoder.INSTANCE);
    config.registerEncoder(Payload26.class, Payload26Encoder.INSTANCE);
    config.registerEncoder(Payload27.class, Payload27Encoder.INSTANCE);
    // SdkEnablementProvider sits between Payload27 and Payload29 and uses its own
    // SdkEnablementProviderEncoder.
    config.registerEncoder(SdkEnablementProvider.class, SdkEnablementProviderEncoder.INSTANCE);
    config.registerEncoder(Payload29.class, Payload29Encoder.INSTANCE);
    config.registerEncoder(Payload30.class, Payload30Encoder.INSTANCE);
    config.registerEncoder(Payload31.class, Payload31Encoder.INSTANCE);
    config.registerEncoder(Payload32.class, Payload32Encoder.INSTANCE);
    config.registerEncoder(Payload33.class, Payload33Encoder.INSTANCE);
    config.registerEncoder(Payload34.class, Payload34Encoder.INSTANCE);
    config.registerEncoder(Payload35.class, Payload35Encoder.INSTANCE);
    config.registerEncoder(Payload36.class, Payload36Encoder.INSTANCE);
    config.registerEncoder(Payload37.class, Payload37Encoder.INSTANCE);
    config.registerEncoder(Payload38.class, Payload38Encoder.INSTANCE);
    config.registerEncoder(Payload39.class, Payload39Encoder.INSTANCE);
    config.registerEncoder(Payload40.class, Payload40Encoder.INSTANCE);
    config.registerEncoder(Payload41.class, Payload41Encoder.INSTANCE);
    config.registerEncoder(Payload42.class, Payload42Encoder.INSTANCE);
    config.registerEncoder(Payload43.class, Payload43Encoder.INSTANCE);
    config.registerEncoder(Payload44.class, Payload44Encoder.INSTANCE);
    config.registerEncoder(Payload45.class, Payload45Encoder.INSTANCE);
    config.registerEncoder(Payload46.class, Payload46Encoder.INSTANCE);
    config.registerEncoder(Payload47.class, Payload47Encoder.INSTANCE);
    config.registerEncoder(Payload48.class, Payload48Encoder.INSTANCE);
    config.registerEncoder(Payload49.class, Payload49Encoder.INSTANCE);
    config.registerEncoder(Payload50.class, Payload50Encoder.INSTANCE);
    config.registerEncoder(Payload51.class, Payload51Encoder.INSTANCE);
    // Every entry in this list pairs a type with its like-named encoder, except Payload55.
    config.registerEncoder(NetworkInformationMoreOptionAction.class, NetworkInformationMoreOptionActionEncoder.INSTANCE);
    config.registerEncoder(Payload53.class, Payload53Encoder.INSTANCE);
    // DependencyProvider sits between Payload53 and Payload55 and is registered like the payloads.
    config.registerEncoder(DependencyProvider.class, DependencyProviderEncoder.INSTANCE);
    // Payload55 is the one entry whose encoder is not named after its type; it is registered with
    // EventPublisher.INSTANCE.
    config.registerEncoder(Payload55.class, EventPublisher.INSTANCE);
    config.registerEncoder(Payload56.class, Payload56Encoder.INSTANCE);
    // EthernetPortMode and NodeDetailsDefaults come between Payload56 and Payload59, each with its
    // own encoder singleton.
    config.registerEncoder(EthernetPortMode.class, EthernetPortModeEncoder.INSTANCE);
    config.registerEncoder(NodeDetailsDefaults.class, NodeDetailsDefaultsEncoder.INSTANCE);
    config.registerEncoder(Payload59.class, Payload59Encoder.INSTANCE);
    config.registerEncoder(NodeConfigurationUplinkDomainToBluetoothMapper.class, NodeConfigurationUplinkDomainToBluetoothMapperEncoder.INSTANCE);
    // HttpStatus, EventLocationDataToDomainMapper and the other named types below are registered
    // in the same way as the payloads.
    config.registerEncoder(HttpStatus.class, HttpStatusEncoder.INSTANCE);
    config.registerEncoder(EventLocationDataToDomainMapper.class, EventLocationDataToDomainMapperEncoder.INSTANCE);
    config.registerEncoder(Payload63.class, Payload63Encoder.INSTANCE);
    config.registerEncoder(MiroNexApiToDataMapper.class, MiroNexApiToDataMapperEncoder.INSTANCE);
    config.registerEncoder(BaseFragmentComponent.class, BaseFragmentComponentEncoder.INSTANCE);
    config.registerEncoder(Payload66.class, Payload66Encoder.INSTANCE);
    // QuarantineApiToQuarantinedStatusDataMapper and AdaptScreenIspAction fill the places between
    // Payload66 and Payload69.
    config.registerEncoder(QuarantineApiToQuarantinedStatusDataMapper.class, QuarantineApiToQuarantinedStatusDataMapperEncoder.INSTANCE);
    config.registerEncoder(AdaptScreenIspAction.class, AdaptScreenIspActionEncoder.INSTANCE);
    config.registerEncoder(Payload69.class, Payload69Encoder.INSTANCE);
    config.registerEncoder(Payload70.class, Payload70Encoder.INSTANCE);
    // These four named types in a row, NetworkInformationAction, ConnectionType,
    // ConnectionInformationAction and DataTransferType, sit between Payload70 and Payload75.
    config.registerEncoder(NetworkInformationAction.class, NetworkInformationActionEncoder.INSTANCE);
    config.registerEncoder(ConnectionType.class, ConnectionTypeEncoder.INSTANCE);
    config.registerEncoder(ConnectionInformationAction.class, ConnectionInformationActionEncoder.INSTANCE);
    config.registerEncoder(DataTransferType.class, DataTransferTypeEncoder.INSTANCE);
    config.registerEncoder(Payload75.class, Payload75Encoder.INSTANCE);
    config.registerEncoder(Payload76.class, Payload76Encoder.INSTANCE);
    config.registerEncoder(Payload77.class, Payload77Encoder.INSTANCE);
    // Payload78 is the last registration; nothing other than encoders is configured on the module.
    config.registerEncoder(Payload78.class, Payload78Encoder.INSTANCE);
  }

  @Override
  public Object parse(JsonReader reader, float scale) {
    // Reads one float from the reader, multiplies it by scale and boxes the product as a Float.
    // For example, a value of 2.5 with scale 2 returns 5.0, and a scale of 0 returns 0.0 for any
    // finite value.
    return JsonParsingUtils.readFloat(reader) * scale;
  }

  @Override
  public Object create() {
    // Each call builds a new empty TreeMap, so callers never share one map. Its keys are kept in
    // natural order, so the keys put into it must be mutually Comparable.
    return new TreeMap<>();
  }

  /**
   * The value from the n() call on c.x() is fetched again on each call, cast to int and boxed as
   * an Integer.
   */
  @Override
  public Object get() {
    FlagValue flagValue = FlagValues.instance;
    return (int) com.google.android.gms.internal.measurement.l_2.c.x().n();
  }
}
