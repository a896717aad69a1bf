/*
 * Splits an HTML module into two kinds of output. Each top-level script element that has an id is
 * written to the temp folder as its own .handlebars file. Every other top-level element of body,
 * then head, is appended to one HTML file named after the module in the output folder. That file
 * is deleted first because writeDiv only appends.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ScriptParser
{
	public static String parseScripts(File tmpDirectory, String outputPath, String content, String path)
			throws Exception
	{

		String modalPath = outputPath + "/" + new File(path).getName() + ".html";

		// Delete file
		new File(modalPath).delete();
		Document doc = Jsoup.parse(content);
		iterate(tmpDirectory, doc.body(), modalPath);
		iterate(tmpDirectory, doc.head(), modalPath);

		return null;
	}

	public static void iterate(File tmpDirectory, Element parent, String modalPath) throws Exception
	{
		// Only direct children are visited, so a script nested inside a div is written out as part
		// of that div's HTML.
		for (Element element : parent.children())
		{

			System.out.println(element.nodeName() + " " + element.id());
			if (element.nodeName().equalsIgnoreCase("script"))
				writeScript(tmpDirectory, element);
			else
				writeDiv(modalPath, element);
		}
	}

	public static void writeDiv(String modalPath, Element element) throws Exception
	{
		PrintWriter out = new PrintWriter(new FileOutputStream(new File(modalPath), true));
		out.println(element);
		out.close();

	}

	public static void writeScript(File tmpDirectory, Element element) throws Exception
	{
		if (element.id() == null || element.id().isEmpty())
		{
			System.out.println("Skipping ");
			return;
		}

		PrintWriter out = new PrintWriter(tmpDirectory.getAbsolutePath() + "/" + element.id() + ".handlebars");
		out.println(element.data());
		out.close();
	}

}
