/*
 * Dagger members injector that sets ArticleListFragment's package-visible permissionManager field
 * from a Provider. injectMembers rejects a null instance and takes a value from the provider on
 * each call. The static injectPermissionManager sets the same field on a given instance without
 * the null check.
 */
package nl.bririlio.android.nusport.features.articlelist.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;

public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
  private final Provider<PermissionManagerInterface> permissionManagerProvider;
  
  public ArticleListFragment_MembersInjector(Provider<PermissionManagerInterface> permissionManagerProvider) {  
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<ArticleListFragment> create(Provider<PermissionManagerInterface> permissionManagerProvider) {  
      return new ArticleListFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(ArticleListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.permissionManager = permissionManagerProvider.get();
  }

  public static void injectPermissionManager(ArticleListFragment instance, Provider<PermissionManagerInterface> permissionManagerProvider) {
    instance.permissionManager = permissionManagerProvider.get();
  }
}
