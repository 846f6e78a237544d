package com.torvavel.coins.diamonds.guide;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvavel.coins.diamonds.guide.Model.StartBean;

import java.util.ArrayList;

/**
 * Shows the title and body of the topic tapped in Start's list; the intent's "position" picks it
 * from the list that Start handed over.
 */
public class Caption extends AppCompatActivity {
    static ArrayList<StartBean> arrayList;

    public static void setList(ArrayList<StartBean> list) {
        arrayList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caption);
        StartBean bean = arrayList.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.caption)).setText(bean.getCaption());
    }
}
