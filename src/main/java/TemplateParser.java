import java.io.File;

public class TemplateParser
{
	public static void main(String[] args) throws Exception
	{
		// The templates, temp and output folders, when given, replace the defaults below.
		if (args.length == 3)
		{
			Path = args[0];
			Temp = args[1];
			OutputPath = args[2];
		}

		// A timestamped subdirectory keeps each run apart from earlier ones.
		Temp = Temp + File.separatorChar + System.currentTimeMillis();
		new File(Temp).mkdir();

		run(Path);
		readFiles(new File(Path).listFiles());
	}

	public static void readFiles(File[] files) throws Exception
	{
		for (File file : files)
		{
			System.out.println(file);
			// An output folder inside the templates is skipped, so its files are not read back as templates.
			if (file.isDirectory() && !file.getCanonicalFile().equals(new File(OutputPath).getCanonicalFile()))
			{
				System.out.println("Directory: " + file.getName());

				// Directories are processed whole, then descended into; plain files are never run
				// alone.
				run(file.getAbsolutePath());
				File[] children = file.listFiles();
				if (children != null)
				{
					readFiles(children);
				}
			}

		}
	}

	public static void run(String path) throws Exception
	{
		System.out.println("Running " + path);
		String content = FileUtil.catAll(path);
		// Same-named directories at different depths share this directory and output names.
		File tmpDirectory = new File(Temp + File.separatorChar + new File(path).getName());
		tmpDirectory.mkdir();
		// Write script files by parsing the module file
		ScriptParser.parseScripts(tmpDirectory, OutputPath, content, path);
		// Must follow parseScripts, which writes the files compiled here.
		Handlebars.compileHandlebars(tmpDirectory, OutputPath, new File(path).getName());

	}

	public static String Path = "/home/devuser/workspace-module/sample-frontend/WebContent/tpl";
	public static String Temp = "/home/devuser/Documents/tmp/handlebars";
	public static String OutputPath = "/home/devuser/workspace-module/sample-frontend/WebContent/tpl/min/precompiled";

}
