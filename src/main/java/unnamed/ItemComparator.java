/*
 * Orders Button objects by row, then by column within a row, returning -1, 0 or 1; a null second
 * argument compares as equal.
 */
package unnamed;

public class ItemComparator implements ObjectComparator
{

    public int compare(Object first, Object second)
    {
        Button firstButton = (Button)first;

        if (second == null)
        {
            return 0;
        }
        else
        {
            Button secondButton = (Button)second;

            // Example: row 1 column 5 sorts before row 2 column 0, since rows are compared first.
            if (firstButton.getRow() < secondButton.getRow())
            {
                return -1;
            }
            else if (firstButton.getRow() > secondButton.getRow())
            {
                return 1;
            }
            else if (firstButton.getColumn() < secondButton.getColumn())
            {
                return -1;
            }
            else if (firstButton.getColumn() > secondButton.getColumn())
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
    }
}
