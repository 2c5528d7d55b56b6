/*
 * Plain AppCompatActivity with no presenter: onCreate sets the activity_my_circle layout and adds
 * a CircleListFragment whose arguments carry whitch set to 2.
 */
package com.meltedex.seller.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meltedex.seller.R;
import com.meltedex.seller.ui.fragment.CircleListFragment;

public class MyCircleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);
        Bundle arguments = new Bundle();
        arguments.putInt("whitch", 2);
        getSupportFragmentManager().beginTransaction().add(R.id.activity_my_circle, CircleListFragment.newInstance(arguments)).commit();
    }
}
