package evritro.onechoice;

/**
 * The item that a question shows. getType() is 1 for Math, 2 for Color and 3 for Geometry, the
 * numbers of the game mode; each kind answers its own calls and leaves the others empty.
 */
public abstract class QType
{
	/**
	 * Must return the mode number of this kind, from 1 to 3.
	 */
	public abstract int getType();

	/**
	 * Kinds that don't override these return null or 0, so read only the calls of the item's own
	 * kind.
	 */
	public String getText()
	{
		return null;
	}

	public String getHex()
	{
		return null;
	}

	public String getName()
	{
		return null;
	}

	public int getImage()
	{
		return 0;
	}

	public int getCorners()
	{
		return 0;
	}
}
