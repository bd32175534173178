package com.galdador.ehealth.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TFunctionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：公司的健康模块，点击打开模块的 ANDROID_CLASS
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack = false;
        setContent(R.layout.activity_main, getString(R.string.app_name));

        final List<TFunctionInfo> modules = appContext.getHealthModules();
        List<String> names = new ArrayList<>();
        for (TFunctionInfo module : modules) {
            names.add(module.getFUNC_NAME());
        }
        ListView lvModules = (ListView) findViewById(R.id.lvModules);
        lvModules.setAdapter(new ArrayAdapter<>(this, R.layout.list_module_item, names));
        lvModules.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    startActivity(new Intent(MainActivity.this, Class.forName(modules.get(position).getANDROID_CLASS())));
                } catch (ClassNotFoundException e) {
                    showToast("该功能暂未开放");
                }
            }
        });
    }
}
