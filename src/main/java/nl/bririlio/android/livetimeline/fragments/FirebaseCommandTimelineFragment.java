/*
 * Adds command handling to the Firebase timeline fragment. onCreate injects the permission manager
 * and builds one CommandHandler through an overridable factory. The public hooks forward start,
 * resume and stop to that handler, and AbstractCommand events arriving through EventBus are run by
 * it. Permission results go to the injected manager, which the handler also receives on start.
 */
package nl.bririlio.android.livetimeline.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.commands.AbstractCommand;
import nl.bririlio.android.livetimeline.commands.CommandHandler;
import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FirebaseCommandTimelineFragment extends FirebaseTimelineFragment {
	@Inject
	PermissionManagerInterface permissionManager;
	private CommandHandler commandHandler;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills permissionManager after super.onCreate; before this point it is null, which is why
		// onRequestPermissionsResult checks it.
		InjectHelper.getTimelineInjectComponent().inject(this);

		// Keeps an existing handler if onCreate runs again on the same instance.
		if (commandHandler == null) {
			commandHandler = createCommandHelper();
		}
	}

	@NonNull
	protected CommandHandler createCommandHelper() {
		return new CommandHandler();
	}

	/**
	 * Not a lifecycle override, so a subclass or host must call it; it does nothing until onCreate
	 * has built the handler.
	 */
	public void onStartCommandHandler() {
		if (commandHandler != null) {
			commandHandler.onStart(this, permissionManager);
		}
	}

	public void onResumeCommandHandler() {
		if (commandHandler != null) {
			commandHandler.onResume();
		}
	}

	public void onStopCommandHandler() {
		if (commandHandler != null) {
			commandHandler.onStop(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		if (permissionManager != null) {
			permissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		}
	}

	/**
	 * Delivered on the main thread for any posted AbstractCommand subtype while this fragment is
	 * registered with EventBus.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBlockCommandEvent(final AbstractCommand event) {
		if (commandHandler != null) {
			commandHandler.runCommand(event);
		}
	}
}
