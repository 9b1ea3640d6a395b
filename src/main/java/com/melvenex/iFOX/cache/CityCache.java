/*
 * Holds province and city lists parsed from bundled JSON files as a process-wide singleton and
 * answers lookups over them. initData starts a background task that fills both lists with Gson,
 * and the lookup methods read those same fields, so callers need that task to have finished first.
 * Cities are tied to provinces by province code and to names by their own code.
 */
package com.melvenex.iFOX.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.melvenex.iFOX.entity.CityModel;
import com.melvenex.iFOX.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityCache {

    private static final CityCache instance = new CityCache();

    public static CityCache getInstance() {
        return instance;
    }

    private CityCache() {
    }

    private List<CityModel> provinces;
    private List<CityModel> cities;

    public void initData(Context context) {
        new LoadCitiesTask(context).execute(0);
    }

    public List<CityModel> getProvince() {
        return provinces;
    }

    /**
     * Scans every city and collects those whose province code equals the argument into a new list;
     * an unknown code gives an empty list rather than null.
     */
    public List<CityModel> getCities(String provinceCode) {
        List<CityModel> target = new ArrayList<>();
        for(CityModel city : cities) {
            if(city.getProvinceCode().equals(provinceCode)) {
                target.add(city);
            }
        }
        return target;
    }

    /**
     * Code "0" returns a fixed label before any scan; otherwise the first city with an equal code
     * supplies the name, and an unknown code yields the empty string.
     */
    public String getCityName(String code) {
        String name = "";
        if("0".equals(code)){
            return "不限范围";
        }
        for(CityModel city : cities) {
            if(city.getCode().equals(code)) {
                name = city.getName();
                break;
            }
        }
        return name;
    }

    /**
     * Runs off the main thread and assigns the outer provinces and cities fields directly, so
     * readers only see them once it has completed.
     */
    private class LoadCitiesTask extends AsyncTask<Integer, Integer, Integer> {

        private Context mContext;

        public LoadCitiesTask(Context context) {
            mContext = context;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            String provinceJson = CommonUtil.getJson(mContext, "provinces.json");
            Gson gson =  new Gson();
            // One list type serves both files, so provinces and cities are parsed into the same
            // model class.
            Type type = new TypeToken<List<CityModel>>() {}.getType();
            provinces = gson.fromJson(provinceJson, type);

            String cityJson = CommonUtil.getJson(mContext, "cities.json");
            cities = gson.fromJson(cityJson, type);
            return null;
        }
    }
}
