/*
 * Fetches the Layout for a slug with a blocking Retrofit call, so call() belongs on a background
 * thread.
 */
package nl.bririlio.android.nusport.features.articlelist.tasks;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.Callable;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.api.ArticleListService;
import nl.bririlio.android.nusport.features.articlelist.models.Layout;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;

import retrofit2.Call;

/**
 * Background task for getting an layout endpoint.
 */
public class LayoutCallable implements Callable<Layout> {
	private String slug;
	private Context context;
	private final LayoutType layoutType;

	public LayoutCallable(@NonNull Context context, @NonNull String slug, LayoutType layoutType) {
		this.context = context;
		this.slug = slug;
		this.layoutType = layoutType;
	}

	@Override
	public Layout call() throws Exception {
		// The layout type's layout string is passed next to the platform resource; for example,
		// SECTION sends section and SLUG sends slug.
		Call<Layout> layoutCall = ArticleListService.getService(context).getLayout(
			context.getString(R.string.platform), this.layoutType.getLayout(), this.slug);
		// Returns null when the response is not successful; network errors surface as exceptions
		// from call().
		return layoutCall.execute().body();
	}
}
