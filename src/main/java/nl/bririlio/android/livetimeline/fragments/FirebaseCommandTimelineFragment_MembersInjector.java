/*
 * Sets the permissionManager field of a FirebaseCommandTimelineFragment from a Provider. The field
 * is package-private, so this class sits in the same package to reach it.
 */
package nl.bririlio.android.livetimeline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;

public final class FirebaseCommandTimelineFragment_MembersInjector implements MembersInjector<FirebaseCommandTimelineFragment> {

	private final Provider<PermissionManagerInterface> permissionManagerProvider;

	public FirebaseCommandTimelineFragment_MembersInjector(final Provider<PermissionManagerInterface> permissionManagerProvider) {
		this.permissionManagerProvider = permissionManagerProvider;
	}

	public static MembersInjector<FirebaseCommandTimelineFragment> create(final Provider<PermissionManagerInterface> permissionManagerProvider) {
		return new FirebaseCommandTimelineFragment_MembersInjector(permissionManagerProvider);
	}

	@Override
	public void injectMembers(final FirebaseCommandTimelineFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Calls get() on every injection, so whether fragments share one manager depends on how
		// the provider is scoped.
		instance.permissionManager = permissionManagerProvider.get();
	}

	/**
	 * Static form that injects only this field; unlike injectMembers, it does not check instance
	 * for null.
	 */
	public static void injectPermissionManager(final FirebaseCommandTimelineFragment instance, final Provider<PermissionManagerInterface> permissionManagerProvider) {
		instance.permissionManager = permissionManagerProvider.get();
	}
}
