/*
 * Describes one I/O bay: its number, a CPI type, a slot limit that defaults to 4 and a list of
 * adapter cards. clone copies the card list through rsInfoVector.clone, which clones each card.
 * sortAdapters orders the cards by slot and then asks each card to sort its own components.
 */
package torrivo.info;

public class rsIOBay extends rsHardwareComponent implements rsDeepCloneable, java.io.Serializable
{

rsIOBay() 
{
    sBayNumber = 0;
    sCPI_Type = 0;
    sMaxSlots = 4;
    ivAdapterCards = new rsInfoVector(2, 2);
    strBayName = "";
}

public final short bayNumber()
{ return(sBayNumber); }

public final short CPI_type()
{ return(sCPI_Type); }

public final short numberOfSlots()
{ return(sMaxSlots); }

public int numberOfAdapterCards()
{ return(ivAdapterCards.size()); }

public final rsAdapterCard adapterCard(int i)
throws ArrayIndexOutOfBoundsException
{return (rsAdapterCard)ivAdapterCards.elementAt(i); }

public synchronized Object clone() 
{
    rsIOBay bay = (rsIOBay)super.clone();
    bay.ivAdapterCards = (rsInfoVector)ivAdapterCards.clone();
    return bay;
}

/**
 * Bubble sort that stops after a pass with no swap. Example: slots [3,1,2] become [1,2,3] in the
 * first pass; the second pass swaps nothing and ends the loop.
 */
final void sortAdapters()
{
boolean sorted = false;
    Object card;
    // Bubble sort the adapter cards by slot number.
    for (int i=ivAdapterCards.size() - 1; i > 0 && !sorted; i--) {
        sorted = true;
        for (int j=0; j < i;) {
            if (adapterCard(j).slot() > adapterCard(j + 1).slot()) {
                card = adapterCard(j);
                ivAdapterCards.setElementAt(ivAdapterCards.elementAt(j + 1), j);
                ivAdapterCards.setElementAt(card, j + 1);
                sorted = false;
            }
            j++;
        }

    }

    for (int k=ivAdapterCards.size() - 1; k >= 0; k--)
        adapterCard(k).sortComponents();

    
}

short sBayNumber;
short sCPI_Type;
short sMaxSlots;
rsInfoVector ivAdapterCards;
public String strBayName;
public static final short shared = 0;
public static final short dedicated = 1;
static final long serialVersionUID = 8423523237588031792L;

}
