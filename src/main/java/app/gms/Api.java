/*
 * Describes a client API by a name and a ClientBuilder, and declares the option, key and client
 * interfaces that go with it. Options that carry a Google sign-in account or an Account are marked
 * by HasGoogleSignInOptions and HasAccountOptions, and NO_OPTIONS stands for none. A ClientBuilder
 * subclass must override buildClient, because the base version always throws; buildClientLegacy
 * just forwards to it.
 */
package app.gms;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import client.AccountAccessor;
import client.BaseClient;
import client.ClientSettings;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import connection.ConnectionCallbacks;
import connection.OnConnectionFailedListener;
import features.Feature;
import shared.ConstructorMarker;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
  public final String name;
  public final ClientBuilder<?, O> clientBuilder;

  public interface ApiOptions {
    /**
     * One shared NoOptions instance, built through the marker constructor, which behaves like the
     * no-argument one.
     */
    ApiOptions NO_OPTIONS = new NoOptions(null);

    interface HasGoogleSignInOptions extends ApiOptions {
      GoogleSignInAccount getGoogleSignInAccount();
    }

    interface HasAccountOptions extends ApiOptions {
      Account getAccount();
    }

    final class NoOptions implements ApiOptions {
      public NoOptions() {
      }

      public NoOptions(ConstructorMarker marker) {
      }
    }
  }

  public static final class SimpleClientKey<C extends AnyClient> extends ClientKey<C> {
  }

  public interface AnyClient {
    boolean isConnected();

    Set<Scope> getRequiredScopes();

    void setAttributionTag(String tag);

    boolean requiresSignIn();

    void connect(BaseClient.ConnectionProgressCallbacks connectionProgressReportCallbacks);

    int getMinApkVersion();

    void getRemoteService(AccountAccessor service, Set<Scope> scopes);

    boolean providesSignIn();

    Feature[] getRequiredFeatures();

    String getEndpointPackageName();

    String getServiceAction();

    void disconnect(BaseClient.DisconnectCallback disconnectionCallback);

    boolean isConnecting();
  }

  public static class ClientKey<C> {
  }

  public <C extends AnyClient> Api(
      String name, ClientBuilder<C, O> clientBuilder, SimpleClientKey<C> clientKey) {
    this.name = name;
    this.clientBuilder = clientBuilder;
  }

  public static abstract class BaseClientBuilder<T, O> {
  }

  /**
   * T is bounded by AnyClient, so every built client exposes the connect, disconnect and scope
   * queries that interface declares.
   */
  public static abstract class ClientBuilder<T extends AnyClient, O>
      extends BaseClientBuilder<T, O> {
    @Deprecated
    public T buildClientLegacy(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        O options,
        ApiClient.Callbacks connectionCallbacks,
        ApiClient.FailureListener connectionFailedListener) {

      // Forwards the legacy callback objects unchanged, so a subclass that overrides only
      // buildClient serves both entry points.
      return buildClient(context, looper, clientSettings, options, connectionCallbacks,
          connectionFailedListener);
    }

    public T buildClient(
        Context context,
        Looper looper,
        ClientSettings clientSettings,
        O options,
        ConnectionCallbacks connectionCallbacks,
        OnConnectionFailedListener connectionFailedListener) {

      // Reaching this means the concrete builder did not override buildClient; the base type gives
      // no default client.
      throw new UnsupportedOperationException("buildClient must be implemented");
    }
  }
}
