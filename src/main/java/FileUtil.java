import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class FileUtil
{
	// Joins the plain files directly inside the folder, in name order; subfolders are run by
	// themselves.
	public static String catAll(String path) throws Exception
	{
		File[] files = new File(path).listFiles();
		Arrays.sort(files);
		StringBuilder content = new StringBuilder();

		for (File file : files)
		{
			if (file.isFile())
				content.append(Files.readString(file.toPath()));
		}

		return content.toString();
	}

}
