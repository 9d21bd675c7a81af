package me.dallevik.Seedcraft;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * One key=value settings file, read once (UTF-8) when it is built. A file that cannot be read
 * leaves it empty, and a missing key reads as false, 0, 0.0 or an empty string.
 */
public class PropertiesFile {
	private final Properties properties = new Properties();

	public PropertiesFile(String path) {
		try(Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)){
			properties.load(in);
		}catch(IOException e){
		};
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(properties.getProperty(key));
	}

	public int getInt(String key) {
		return Integer.parseInt(properties.getProperty(key, "0"));
	}

	public double getDouble(String key) {
		return Double.parseDouble(properties.getProperty(key, "0"));
	}

	public String getString(String key) {
		return properties.getProperty(key, "");
	}
}
