/*
 * Fetches an ArticleList for a slug by choosing the section or layout endpoint from the
 * LayoutType. It then runs that Retrofit call synchronously inside call(), so call() must run off
 * the main thread.
 */
package nl.bririlio.android.nusport.features.articlelist.tasks;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.Callable;

import nl.bririlio.android.nusport.R;
import nl.bririlio.android.nusport.features.articlelist.api.ArticleListService;
import nl.bririlio.android.nusport.features.articlelist.models.ArticleList;
import nl.bririlio.android.nusport.features.articlelist.models.LayoutType;

import retrofit2.Call;

/**
 * Background task for getting an ArticleList from a layout endpoint.
 */
public class ArticleListCallable implements Callable<ArticleList> {
	private String slug;
	private Context context;
	private final LayoutType layoutType;

	public ArticleListCallable(@NonNull Context context, @NonNull String slug, LayoutType layoutType) {
		this.context = context;
		this.slug = slug;
		this.layoutType = layoutType;
	}

	@Override
	public ArticleList call() throws Exception {
		Call<ArticleList> articlesCall = null;
		// SECTION sends the slug to getArticlesBySection and SLUG sends it to getArticlesByLayout;
		// a null layoutType throws NullPointerException here.
		switch (layoutType) {
		case SECTION:
			articlesCall = ArticleListService.getService(context).getArticlesBySection(
				context.getString(R.string.platform), slug);
			break;
		case SLUG:
			articlesCall = ArticleListService.getService(context).getArticlesByLayout(
				context.getString(R.string.platform), slug);
			break;
		}
		// execute blocks until the response arrives and throws on network failure; body is null
		// for a non-2xx response.
		return articlesCall.execute().body();
	}
}
