/*
 * Supplies one random UUID that is created on first request and kept in private SharedPreferences,
 * so later calls return the same value. COMPONENT declares the MlKitContext and Context it
 * requires, and the factory that builds it.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.RecentlyNonNull;

import java.util.UUID;

import app.dispatch2.AuthenticationDataSourceProvider;
import app.dispatch2.ClassificationDetailsPresentationToUiMapper;

/**
 * Component that provides unique instance id for ML Kit library usage.
 */
public final class InstanceIdProvider {

  @RecentlyNonNull
  public static final AuthenticationDataSourceProvider<?> COMPONENT;

  static {
    AuthenticationDataSourceProvider.Builder builder =
        AuthenticationDataSourceProvider.builder(InstanceIdProvider.class);
    builder.add(ClassificationDetailsPresentationToUiMapper.required(MlKitContext.class));
    builder.add(ClassificationDetailsPresentationToUiMapper.required(Context.class));
    builder.factory = InstanceIdProviderFactory.INSTANCE;
    COMPONENT = builder.build();
  }

  public final Context context;

  public InstanceIdProvider(Context context) {
    this.context = context;
  }

  @RecentlyNonNull
  public synchronized String getInstanceId() {
    SharedPreferences sharedPrefs = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);

    String instanceId = sharedPrefs.getString("ml_sdk_instance_id", null);

    if (instanceId != null) {
      // Return Instance ID if exists.
      return instanceId;
    }

    // If it doesn't exist, create and save it.
    instanceId = UUID.randomUUID().toString();
    // apply() updates the in-memory preferences at once and writes to disk in the background. A
    // following getInstanceId call therefore sees the new id even before the write completes.
    context
      .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
      .edit()
      .putString("ml_sdk_instance_id", instanceId)
      .apply();

    return instanceId;
  }
}
