// Stand-in for the engine that hosts the pages: the function FileWrite, as UTF-8.
package railo.runtime.functions.file;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import railo.runtime.PageContext;
import railo.runtime.exp.PageException;

public final class FileWrite {
	private FileWrite() {
	}

	public static String call(PageContext pc, String path, String data) {
		try {
			Files.write(Paths.get(path), data.getBytes(StandardCharsets.UTF_8));
			return null;
		}
		catch (IOException e) {
			throw new PageException(e);
		}
	}
}
