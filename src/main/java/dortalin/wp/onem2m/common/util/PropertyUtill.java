/*
 * Reads and writes key-value files named <name>.properties in the configuration folder. Every call
 * resolves the folder again, so a change to the homePath property takes effect at the next call.
 * Reads load the whole file each time, and writes rewrite it.
 */
package dortalin.wp.onem2m.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads and writes the property files of the configuration folder, &lt;homePath&gt;/&lt;name&gt;.properties.
 * homePath is the system property "homePath", else "./conf", as IWF picks it.
 */
public final class PropertyUtill {

	private static File toFile(String name) {
		String homePath = System.getProperty("homePath");
		if (homePath == null) {
			homePath = "./conf";
		}
		// E.g. name "dKey" with no homePath set gives ./conf/dKey.properties.
		return new File(homePath, name + ".properties");
	}

	private static Properties load(String name) throws IOException {
		Properties props = new Properties();
		// try-with-resources closes the stream even when load throws.
		try (InputStream in = new FileInputStream(toFile(name))) {
			props.load(in);
		}
		return props;
	}

	/**
	 * @return the value of the key, or null when the key or the file is missing
	 */
	public static String readProperties(String key, String name) {
		try {
			return load(name).getProperty(key);
		} catch (IOException e) {
			// A missing or unreadable file comes back as null, just like a missing key, so callers
			// cannot tell the two apart.
			return null;
		}
	}

	public static boolean isFile(String name) {
		return toFile(name).isFile();
	}

	/**
	 * Creates an empty dKey.properties.
	 */
	public static void createFile() throws IOException {
		// createNewFile returns false and leaves the file as it is when it exists; a missing
		// folder raises an IOException.
		toFile("dKey").createNewFile();
	}

	/**
	 * Sets the key and writes the file back; the file is created when missing.
	 */
	public static void setProperties(String key, String value, String name) throws IOException {
		// Loading first keeps the other keys; store then rewrites the whole file with a date
		// comment line at the top.
		Properties props = isFile(name) ? load(name) : new Properties();
		props.setProperty(key, value);
		try (OutputStream out = new FileOutputStream(toFile(name))) {
			props.store(out, null);
		}
	}
}
