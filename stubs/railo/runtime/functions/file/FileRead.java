// Stand-in for the engine that hosts the pages: the function FileRead, as UTF-8.
package railo.runtime.functions.file;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import railo.runtime.PageContext;
import railo.runtime.exp.PageException;

public final class FileRead {
	private FileRead() {
	}

	public static String call(PageContext pc, String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		}
		catch (IOException e) {
			throw new PageException(e);
		}
	}
}
