/*
 * Holds a question's id, its QType item and whether it is right.
 */
package evritro.onechoice;

public class question
{	
	int id;
	QType item;
	boolean isRight;
	
	public question(int id, QType item, boolean isRight)
	{
		this.id = id;
		this.item = item;
		this.isRight = isRight;
	}
}
