/*
 * Turns the system's package-added broadcast into a one-shot Observable that emits the given model
 * once a matching install arrives. Each subscription registers its own receiver on the injected
 * context. On its first match the receiver unregisters itself, then emits and completes.
 */
package app.packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PatternMatcher;

import com.lantabex.LantaBexApplication;

import app.model.PlaceholderModel;
import app.packages.events.PackageEvents;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PackageAddedReceiver implements PackageEvents {

    /**
     * The members injector sets this in the constructor, and subscribe registers receivers on it,
     * so it must be set before anyone subscribes.
     */
    public Context context;

    public PackageAddedReceiver() {
        LantaBexApplication.appComponent.packageAddedReceiverInjector.injectMembers(this);
    }

    public Observable<PlaceholderModel> observePackageAdded(final PlaceholderModel model) {

        return Observable.create(new ObservableOnSubscribe<PlaceholderModel>() {
            @Override public void subscribe(final ObservableEmitter<PlaceholderModel> emitter) {

                // Emits the model on the next package install, then completes
                final BroadcastReceiver br = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Unregistering first means a later install broadcast cannot reach an
                        // emitter that has already completed.
                        context.unregisterReceiver(this);

                        emitter.onNext(model);
                        emitter.onComplete();
                    }
                };


                IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                // Package-added intents carry data of the form package:<name>, so without this
                // scheme the filter would match nothing.
                filter.addDataScheme("package");
                // Only the awaited package's install is matched, when the model names one.
                if (model.packageName != null) filter.addDataSchemeSpecificPart(model.packageName, PatternMatcher.PATTERN_LITERAL);
                context.registerReceiver(br, filter);

            }
        });



    }
}
