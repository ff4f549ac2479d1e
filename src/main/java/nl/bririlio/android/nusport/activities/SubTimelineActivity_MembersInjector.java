/*
 * Fills SubTimelineActivity's firebaseRemoteConfigManager field from a provider, either through an
 * instance made by create and its injectMembers, or through the static
 * injectFirebaseRemoteConfigManager. Each call asks the provider anew with get.
 */
package nl.bririlio.android.nusport.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.nusport.managers.FirebaseRemoteConfigManagerInterface;

/**
 * Sets the firebaseRemoteConfigManager field directly, so that field cannot be private.
 */
public final class SubTimelineActivity_MembersInjector
    implements MembersInjector<SubTimelineActivity> {
  private final Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider;

  public SubTimelineActivity_MembersInjector(
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider) {
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  public static MembersInjector<SubTimelineActivity> create(
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider) {
    return new SubTimelineActivity_MembersInjector(firebaseRemoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(SubTimelineActivity instance) {
    // A null activity is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so a second injection may store a different manager,
    // depending on the provider.
    instance.firebaseRemoteConfigManager = firebaseRemoteConfigManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check for null.
   */
  public static void injectFirebaseRemoteConfigManager(
      SubTimelineActivity instance,
      Provider<FirebaseRemoteConfigManagerInterface> firebaseRemoteConfigManagerProvider) {
    instance.firebaseRemoteConfigManager = firebaseRemoteConfigManagerProvider.get();
  }
}
