/*
 * Captures ArrayList<GetSystemSettings> as a generic type so Gson builds a typed list, as
 * SystemSettingsCallback does.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import video.master.downloader.model.GetSystemSettings;

public final class SystemSettingsTypeToken extends TypeToken<ArrayList<GetSystemSettings>> {
}
