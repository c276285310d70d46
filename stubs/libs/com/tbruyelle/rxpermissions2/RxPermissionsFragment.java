// Stand-in for RxPermissions for RxJava 2 (not served by any registry): the fragment without
// a view through which RxPermissions asks, and which passes each answer on.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is not retained across configuration changes, while RxPermissions' fragment calls
 * setRetainInstance(true), so a recreated one has no pending answers.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private final Map<String, PublishSubject<Permission>> answers = new HashMap<>();

    Observable<Permission> answerFor(String permission) {
        PublishSubject<Permission> answer = answers.get(permission);
        if (answer == null) {
            answer = PublishSubject.create();
            answers.put(permission, answer);
        }
        return answer;
    }

    void request(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> answer = answers.remove(permissions[i]);
            if (answer != null) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                answer.onComplete();
            }
        }
    }
}
