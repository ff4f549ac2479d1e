package nl.bririlio.android.livetimeline.commands;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.gigya.socialize.GSObject;

import fi.fenravo.kit.sanomakit_gigya.GigyaLoginManager;
import fi.fenravo.kit.sanomakit_gigya.model.AccountsLoginResponse;

import javax.inject.Inject;

import nl.bririlio.android.livetimeline.dagger.InjectHelper;
import nl.bririlio.android.livetimeline.managers.interfaces.LoginManagerInterface;
import nl.bririlio.android.livetimeline.managers.interfaces.PermissionManagerInterface;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Runs the commands posted by the rows of one fragment. Between onStart and onStop the fragment is
 * registered on the EventBus, so its subscriber receives the commands and hands them to
 * runCommand. A command that needs a permission or, being protected, a login waits until it is
 * granted; onResume (or the login result) then runs it. A new command replaces one that waited.
 */
public class CommandHandler implements PermissionManagerInterface.PermissionManagerListenerInterface {

    @Inject
    LoginManagerInterface loginManager;

    private Fragment fragment;
    private PermissionManagerInterface permissionManager;
    private AbstractCommand waitingCommand;
    private boolean loginRequested;

    public CommandHandler() {
        InjectHelper.getTimelineInjectComponent().inject(this);
    }

    /**
     * Registers the fragment on the EventBus; nothing else does. The permission manager reports its
     * results to this handler.
     */
    public void onStart(Fragment fragment, PermissionManagerInterface permissionManager) {
        this.fragment = fragment;
        this.permissionManager = permissionManager;

        if (permissionManager != null) {
            permissionManager.setListener(this);
        }

        if (!EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().register(fragment);
        }
    }

    /**
     * Runs the command that waited, once the permission it asked for is there.
     */
    public void onResume() {
        if (waitingCommand != null && !needsPermission(waitingCommand)) {
            execute(waitingCommand);
        }
    }

    /**
     * Unregisters the fragment. A command that still waits stays until the next onResume.
     */
    public void onStop(Fragment fragment) {
        if (EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
        this.fragment = null;
    }

    public void runCommand(AbstractCommand command) {
        if (command == null) {
            return;
        }

        Timber.d("runCommand %1$s", command.getOriginator());

        waitingCommand = null;
        loginRequested = false;
        execute(command);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, boolean[] result, boolean isGranted) {
        // A granted permission lets the waiting command run at onResume; a refusal drops it.
        if (!isGranted) {
            waitingCommand = null;
        }
    }

    /**
     * Runs the command when it may run now, else asks what it lacks and keeps it waiting.
     */
    private void execute(final AbstractCommand command) {
        Activity activity = fragment != null ? fragment.getActivity() : null;

        // Not started: the command waits for the next onResume.
        if (activity == null) {
            waitingCommand = command;
            return;
        }

        if (needsPermission(command)) {
            waitingCommand = command;
            permissionManager.requestPermission(fragment, command.getPermissions());
            return;
        }

        if (command.isProtected() && !loginManager.isUserLoggedIn()) {
            waitingCommand = command;
            // One login at a time, also when onResume comes back while it is open.
            if (!loginRequested) {
                loginRequested = true;
                loginManager.login(null, new GigyaLoginManager.LoginListener() {
                    @Override
                    public void onLoginSuccess(GSObject user, AccountsLoginResponse parsed) {
                        loginRequested = false;
                        if (waitingCommand != null) {
                            execute(waitingCommand);
                        }
                    }

                    @Override
                    public void failure(Throwable e) {
                        Timber.d(e);
                        loginRequested = false;
                        waitingCommand = null;
                    }
                });
            }
            return;
        }

        waitingCommand = null;
        command.run(activity);
    }

    private boolean needsPermission(AbstractCommand command) {
        int permission = command.getPermissions();

        if (permission == PermissionManagerInterface.REQUEST_CODE_NONE || permissionManager == null || fragment == null) {
            return false;
        }

        return !permissionManager.hasPermissions(fragment.getActivity(), permission);
    }
}
