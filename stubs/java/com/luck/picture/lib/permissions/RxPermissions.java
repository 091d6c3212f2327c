// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: asks the activity for runtime permissions and emits, as an RxJava3 Observable, one
// Boolean: true when all of them are granted. Granted permissions are not asked again.
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "PictureRxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            // An empty permission list emits true here, whereas RxPermissions throws
            // IllegalArgumentException for it.
            if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return Observable.just(true);
            return fragment().request(missing.toArray(new String[0]));
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(TAG);
        if (existing instanceof RequestFragment) return (RequestFragment) existing;
        RequestFragment f = new RequestFragment();
        fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        return f;
    }

    /** A fragment without a view that makes the request and receives its answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            pending.add(subject);
            //noinspection deprecation
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            // Every pending request gets this one combined answer, whichever permissions the
            // result lists, whereas RxPermissions keeps one subject per permission name, reuses it
            // while that permission is pending and answers each subject from its own grant result.
            List<PublishSubject<Boolean>> done = new ArrayList<>(pending);
            pending.clear();
            for (PublishSubject<Boolean> s : done) {
                s.onNext(all);
                s.onComplete();
            }
        }
    }
}
