/*
 * Base fragment for the module. onCreate injects the DataLayer and copies each @Restore field from
 * the arguments bundle; onCreateView inflates the subclass's layout and keeps its root;
 * onViewCreated then hands over to afterCreate. findView works only after onCreateView, and
 * showMessage shows a short toast.
 */
package com.nd.sdp.android.opencourses.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.hy.android.commons.data.Restore;
import com.nd.sdp.android.opencourses.helper.ECourseManager;
import com.nd.sdp.android.opencourses.service.DataLayer;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * Base of the module's fragments: gets the data layer injected, fills the {@link Restore} fields
 * from the arguments, inflates {@link #getLayoutId()} and then calls {@link #afterCreate(Bundle)}.
 */
public abstract class BaseOpenCourseFragment extends Fragment {

    @Inject
    DataLayer mDataLayer;

    protected LayoutInflater mInflater;

    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ECourseManager.getAppComponent().inject(this);
        // Runs after injection and before any view exists, so afterCreate already sees the
        // restored fields.
        restoreFields(getArguments());
    }

    private void restoreFields(Bundle args) {
        if (args == null) {
            return;
        }
        // Walks from the concrete class up to, but not including, this base, so annotated private
        // fields at every subclass level are found.
        for (Class<?> cls = getClass(); cls != BaseOpenCourseFragment.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                // A key missing from the bundle leaves the field at its initial value; a key
                // stored with a null value sets the field to null.
                if (restore != null && args.containsKey(restore.value())) {
                    try {
                        field.setAccessible(true);
                        // A bundle value of the wrong type makes set throw
                        // IllegalArgumentException, which this catch does not handle.
                        field.set(this, args.get(restore.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void afterCreate(Bundle savedInstanceState) {
    }

    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    protected void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
