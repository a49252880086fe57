/*
 * Declares the title, back and next hooks that every concrete activity built on this
 * AppCompatActivity base must implement.
 */
package com.garrevio.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractActivity extends AppCompatActivity {

    public abstract void setTitle(TextView textView, String titleName);

    public abstract void onBack(View view);

    public abstract void onNext(View view, View view1, String nextName, int tag);
}
