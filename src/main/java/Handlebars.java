/*
 * Runs the external handlebars command on the templates in a temp folder. It writes one minified
 * bundle, named after the module, into the output folder, then prints the tool's output and its
 * exit code.
 */
import java.io.File;
import java.util.Scanner;

public class Handlebars
{

	public static String Handlebars = "handlebars";

	public static void compileHandlebars(File tmpDirectory, String outputPath, String name) throws Exception
	{

		String input = tmpDirectory.getAbsolutePath();

		String output = outputPath + File.separatorChar + name + ".js";
		System.out.println(output);

		System.out.println(input);
		ProcessBuilder builder = new ProcessBuilder().command(Handlebars, input, "-m", "-k",
				"/home/devuser/workspace-module/sample-frontend/WebContent/jscore/handlebars/handlebars-sample", "-f",
				output);

		// Stderr is merged into stdout so that one reader drains both, and closing stdin tells the
		// tool that no input will come.
		Process process = builder.redirectErrorStream(true).start();
		process.getOutputStream().close();
		Scanner sc = new Scanner(process.getInputStream());

		while (sc.hasNextLine())
		{
			System.out.println(sc.nextLine());
		}
		sc.close();

		sc = new Scanner(process.getErrorStream());

		while (sc.hasNextLine())
		{
			System.out.println(sc.nextLine());
		}
		sc.close();

		process.waitFor();

		System.out.println(process.exitValue());

	}

}
