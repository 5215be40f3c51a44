/*
 * Serves FullScreenFragmentActivity in two roles, chosen by the id given at construction. With id
 * 0 it receives a String and puts it into the activity's titleState. With any other id it receives
 * a Context and returns a new FragmentContainerView that carries the fullscreen content id. When
 * the activity's fragment manager holds no fragment under that id, it also builds one from the
 * activity's fragment class and arguments and commits it in a transaction. Later calls therefore
 * keep the existing fragment and add no second one.
 */
package li.yapp.sdk.core.presentation.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import li.yapp.sdk.R;

import Ma.k;

import Na.m_2;

import s2.Y_2;

import xa.r_2;

public final class FullScreenActivityCallback implements k {
    public final int $r8$classId;
    public final FullScreenFragmentActivity this$0;

    public FullScreenActivityCallback(FullScreenFragmentActivity $receiver, int i) {
        this.$r8$classId = i;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        // 0 stores the received text, any other id builds the fragment container.
        switch (this.$r8$classId) {
            case 0:
                String value = (String) it;
                FullScreenFragmentActivity.Companion companion = FullScreenFragmentActivity.Companion;
                m_2.e(value, "it");
                this.this$0.titleState.setValue(value);
                return r_2.a;
            default:
                Context context = (Context) it;
                m_2.e(context, "context");
                FragmentContainerView containerView = new FragmentContainerView(context);
                int fullscreen_fragment_activity_content = R.id.fullscreen_fragment_activity_content;
                // The fixed id lets the lookup below and the transaction target this container,
                // and it lets a fragment the manager already holds be found again.
                containerView.setId(fullscreen_fragment_activity_content);
                this.this$0.getSupportFragmentManager().T(containerView);
                s2.B_2 fragment = this.this$0.getSupportFragmentManager().C(fullscreen_fragment_activity_content);
                // A fragment is made only when none sits under the content id; otherwise only the
                // new container view is returned.
                if (fragment == null) {
                    Y_2 fragmentManager = this.this$0.getSupportFragmentManager();
                    m_2.d(fragmentManager, "getSupportFragmentManager(...)");
                    s2.a_2 $this$invoke_u24lambda_u2d2 = new s2.a_2(fragmentManager);
                    FullScreenFragmentActivity fullScreenFragmentActivity = this.this$0;
                    Class fragmentClass = FullScreenFragmentActivity._access$getFragmentClass(fullScreenFragmentActivity);
                    Bundle fragmentArguments = FullScreenFragmentActivity._access$getFragmentArguments(fullScreenFragmentActivity);
                    s2.I_2 fragmentFactory = $this$invoke_u24lambda_u2d2.a;
                    // Both checks throw IllegalStateException before any fragment is built, so a
                    // transaction that lacks either value fails at once.
                    if (fragmentFactory == null) {
                        throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
                    }
                    ClassLoader classLoader$iv = $this$invoke_u24lambda_u2d2.b;
                    if (classLoader$iv == null) {
                        throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
                    }
                    s2.B_2 fragment2 = fragmentFactory.a(classLoader$iv, fragmentClass.getName());
                    // A null Bundle leaves the new fragment's arguments as they are; arguments are
                    // set only when the activity supplies them.
                    if (fragmentArguments != null) {
                        fragment2.setArguments(fragmentArguments);
                    }
                    $this$invoke_u24lambda_u2d2.f(fragment2, fullscreen_fragment_activity_content);
                    $this$invoke_u24lambda_u2d2.d();
                }
                // The container is returned in both cases, whether or not a fragment was added.
                return containerView;
        }
    }
}
