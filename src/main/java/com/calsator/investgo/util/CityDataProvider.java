package com.calsator.investgo.util;

import com.calsator.investgo.bean.CityModel;
import com.calsator.investgo.config.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区数据：读取 assets/city.json（省 → 市 → 区县）
 */
public class CityDataProvider {

    private static final String FILE_NAME = "city.json";

    /**
     * The provinces, each with its cities and their districts, as a new list on every call; an
     * empty list when the file cannot be read.
     */
    public static List<CityModel> getCities() {
        try (Reader reader = new InputStreamReader(
                MyApplication.getInstance().getAssets().open(FILE_NAME), StandardCharsets.UTF_8)) {
            List<CityModel> provinces = new Gson().fromJson(reader, new TypeToken<List<CityModel>>() {
            }.getType());
            return provinces == null ? new ArrayList<>() : provinces;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
