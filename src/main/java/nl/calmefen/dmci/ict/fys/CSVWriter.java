/*
 * Writes semicolon-separated rows to a text file: one header row first, then data rows no wider
 * than the header. The header call fixes the column count, and each row is padded to that width
 * and flushed as it is written. Errors are printed to standard error and reported as a false
 * return instead of being thrown. Callers finish with close.
 */
package nl.calmefen.dmci.ict.fys;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class CSVWriter {

    /**
     * Stays null when the file could not be created, so every later writeData call fails and
     * returns false.
     */
    private Writer writer;
    private boolean isHeaderGeschreven;
    private int aantalKolommen;

    public CSVWriter(String fileName) {
        try {
            this.writer = new FileWriter(fileName);
        }
        catch (IOException e) {
            System.err.println("Het is niet gelukt om het bestand aan te maken!");
            e.printStackTrace();
        }
    }

    public boolean writeHeaders(String ... headers) {
        if (!isHeaderGeschreven) {
            // The flag is set before calling writeData because writeData refuses any row until it
            // is true.
            this.isHeaderGeschreven = true;
            this.aantalKolommen = headers.length;
            return writeData(headers);
        }
        else {
            System.err.println("De headers zijn al weggeschreven!");
            return false;
        }
    }

    public boolean writeData(Object ... data) {
        if (isHeaderGeschreven) {
            // With three headers, writeData(5) writes 5;; plus a newline, while a call with four
            // values is rejected.
            if (data.length <= aantalKolommen) {
                try {
                    if (writer == null)
                        throw new IOException("Het bestand is niet aangemaakt!");
                    // Missing trailing columns are left empty; strings are quoted, columns separated by ';'
                    for (int i = 0; i < aantalKolommen; i++) {
                        if (i < data.length && data[i] != null) {
                            // Only objects whose class is exactly String are quoted, with inner
                            // quotes doubled, so a"b becomes "a""b"; numbers and other objects are
                            // written unquoted via toString.
                            if (data[i].getClass() == String.class) {
                                writer.write('"');
                                writer.write(((String)data[i]).replace("\"", "\"\""));
                                writer.write('"');
                            } else {
                                writer.write(data[i].toString());
                            }
                        }
                        if (i == aantalKolommen - 1)
                            writer.write('\n');
                        else
                            writer.write(';');
                    }
                    // Flushing after each row sends it to the file at once, not only at close.
                    writer.flush();
                    return true;
                }
                catch (IOException e) {
                    System.err.println("Het wegschrijven van de data is niet gelukt!");
                    e.printStackTrace();
                    return false;
                }
            }
            else {
                System.err.println("Het aantal kolommen komt niet overeen met het aantal headers!");
            }
        }
        else {
            System.err.println("De headers zijn ng niet weggeschreven!");
        }
        return false;
    }

    public void close() {
        // Does nothing when the file was never created.
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                System.err.println("Het sluiten van het bestand is niet gelutk!");
                e.printStackTrace();
            }
        }
    }
}
