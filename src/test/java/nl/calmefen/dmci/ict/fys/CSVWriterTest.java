/*
 * Checks CSVWriter's output by writing into a per-test temporary folder and reading the whole file
 * back as one string. open() sets the file that read() reads, so tests call open() first and read
 * only after close(). Refused calls must return false and add nothing to the file.
 */
package nl.calmefen.dmci.ict.fys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CSVWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;

    private CSVWriter open() throws IOException {
        file = new File(folder.getRoot(), "test.csv");
        return new CSVWriter(file.getPath());
    }

    private String read() throws IOException {
        return Files.readString(file.toPath());
    }

    @Test
    public void writesHeaderQuotedAndPaddedRowsAndCloses() throws IOException {
        CSVWriter csv = open();
        assertTrue(csv.writeHeaders("a", "b", "c"));
        assertTrue(csv.writeData("x", 5, new StringBuilder("sb")));
        assertTrue(csv.writeData(1.5));
        assertTrue(csv.writeData("y", null, 7));
        csv.close();
        // Only String values are quoted, so 5 and the StringBuilder stay bare; the one-value 1.5
        // row is padded to three fields, and null becomes an empty field.
        assertEquals("\"a\";\"b\";\"c\"\n\"x\";5;sb\n1.5;;\n\"y\";;7\n", read());
    }

    @Test
    public void refusesDataBeforeHeaders() throws IOException {
        CSVWriter csv = open();
        assertFalse(csv.writeData("x"));
        csv.close();
        // The file must exist but stay empty after close.
        assertEquals("", read());
    }

    @Test
    public void refusesSecondHeaderRow() throws IOException {
        CSVWriter csv = open();
        assertTrue(csv.writeHeaders("a"));
        assertFalse(csv.writeHeaders("b"));
        csv.close();
        assertEquals("\"a\"\n", read());
    }

    @Test
    public void refusesRowLongerThanHeaders() throws IOException {
        CSVWriter csv = open();
        assertTrue(csv.writeHeaders("a"));
        assertFalse(csv.writeData("x", "y"));
        csv.close();
        assertEquals("\"a\"\n", read());
    }

    @Test
    public void uncreatableFileThrowsNothingAndCloses() {
        // The folder's own path cannot be opened as a file, so calls must return false without
        // throwing.
        CSVWriter csv = new CSVWriter(folder.getRoot().getPath());
        assertFalse(csv.writeHeaders("a"));
        csv.close();
        assertTrue(folder.getRoot().isDirectory());
    }

    @Test
    public void refusesDataAfterClose() throws IOException {
        CSVWriter csv = open();
        assertTrue(csv.writeHeaders("a"));
        csv.close();
        // Writes after close are refused, leaving only the header.
        assertFalse(csv.writeData("x"));
        assertEquals("\"a\"\n", read());
    }
}
