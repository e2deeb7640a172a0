/*
 * Shows the warning layout with a single button that opens MainControlActivity and finishes this
 * activity, so pressing back from the main screen does not return to the warning.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.asaelectronics.jaudtvapp.tablet.R;

public class WarningActivity extends Activity
{

    private Button warningButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning);
        warningButton = (Button)findViewById(R.id.warning_button);

        warningButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This click handler is the only way forward from this screen; the activity has no
                // other exit logic.
                Intent intent = new Intent(WarningActivity.this,
                        MainControlActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

}
