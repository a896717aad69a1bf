/*
 * Tests the template splitter with JUnit by building input files in a temporary folder, running
 * TemplateParser.main or ScriptParser.parseScripts, then reading back the exact output text and
 * file names. One test covers per-folder html and js pairs; the other covers splitting one page's
 * scripts from its markup.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateParserTest
{
	/**
	 * A fresh directory is made before each test and deleted after, so tests never share files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private void write(File dir, String name, String content) throws Exception
	{
		File file = new File(dir, name);
		// Creating parents lets a name like sub/c.html land in a subfolder.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), content);
	}

	private String read(File dir, String name) throws Exception
	{
		return Files.readString(new File(dir, name).toPath());
	}

	@Test
	public void mainSplitsAndPrecompilesEachFolder() throws Exception
	{
		File root = folder.newFolder("tpl");
		write(root, "a.html", "<div>A</div><script id=\"greet\">Hi {{name}}</script>");
		write(root, "b.html", "<div>B</div><script id=\"list\">{{#each items}}{{this}}{{/each}}</script>");
		write(root, "sub/c.html", "<p>C</p><script id=\"inner\">{{v}}</script>");
		// The output folder lies inside the templates, as the default one does.
		File out = new File(root, "min/precompiled");
		out.mkdirs();

		// Arguments are the templates root, a scratch folder and the output folder, in that order.
		TemplateParser.main(new String[] { root.getPath(), folder.newFolder("tmp").getPath(), out.getPath() });

		// Each folder's non-script markup goes to a file named after that folder, one line per
		// source file in name order.
		assertEquals("<div>A</div>\n<div>B</div>\n", read(out, "tpl.html"));
		assertEquals("<p>C</p>\n", read(out, "sub.html"));
		String js = read(out, "tpl.js");
		assertTrue(js, js.contains("Handlebars.templates") && js.contains(".greet=") && js.contains(".list="));
		assertFalse(js, js.contains("inner"));
		assertTrue(read(out, "sub.js").contains(".inner="));
		// Exactly four files shows the output folder, though inside the root, adds no pair of its
		// own.
		String[] made = out.list();
		Arrays.sort(made);
		assertArrayEquals(new String[] { "sub.html", "sub.js", "tpl.html", "tpl.js" }, made);
	}

	@Test
	public void parseScriptsSkipsScriptsWithoutIdPutsBodyFirstAndReplacesHtml() throws Exception
	{
		File tmp = folder.newFolder("tmp");
		File out = folder.newFolder("out");
		String content = "<html><head><title>Head</title><script>lost {{x}}</script></head>"
				+ "<body><div>Body</div><script id=\"kept\">{{y}}</script></body></html>";

		ScriptParser.parseScripts(tmp, out.getPath(), content, "mod");
		String first = read(out, "mod.html");
		// The second run shows the html file is replaced, not appended to.
		ScriptParser.parseScripts(tmp, out.getPath(), content, "mod");

		assertEquals("<div>Body</div>\n<title>Head</title>\n", first);
		assertEquals(first, read(out, "mod.html"));
		// Only the script with an id reaches the scratch folder, saved as its id plus .handlebars.
		assertArrayEquals(new String[] { "kept.handlebars" }, tmp.list());
		assertEquals("{{y}}\n", read(tmp, "kept.handlebars"));
	}

}
