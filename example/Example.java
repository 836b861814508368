/*
 * Writes headers, a full row and a one-value row to the file named by args[0].
 */
import nl.calmefen.dmci.ict.fys.CSVWriter;

public class Example {

    public static void main(String[] args) {
        CSVWriter csv = new CSVWriter(args[0]);
        csv.writeHeaders("naam", "plaats", "leeftijd");
        csv.writeData("Jan", "Amsterdam", 42);
        csv.writeData("Piet");
        csv.close();
    }
}
