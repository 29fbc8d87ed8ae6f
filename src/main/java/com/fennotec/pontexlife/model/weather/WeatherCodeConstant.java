package com.fennotec.pontexlife.model.weather;

import com.fennotec.pontexlife.R;

/**
 * The icon for a weather condition code (100 sunny, 101-154 clouds, 200s wind, 300s rain, 400s
 * snow, 500s fog, haze and dust); any other code shows the cloudy icon.
 */
public class WeatherCodeConstant {
    public static int inintWeatherIcon(int code) {
        if (code == 100 || code == 150) {
            return R.drawable.weather_sunny;
        }
        if (code >= 200 && code < 300) {
            return R.drawable.weather_wind;
        }
        if (code >= 300 && code < 400) {
            return R.drawable.weather_rain;
        }
        if (code >= 400 && code < 500) {
            return R.drawable.weather_snow;
        }
        if (code >= 500 && code < 600) {
            return R.drawable.weather_fog;
        }
        return R.drawable.weather_cloudy;
    }
}
