// Stand-in for the engine that hosts the pages: a query, read at its current row.
package railo.runtime.type;

public interface Query extends Collection {
	int getCurrentrow();

	/** Moves to the row, true where it exists. */
	boolean go(int row);

	int getRecordcount();

	/** Orders the rows by the column, ascending; rows with equal values keep their order. */
	void sort(Collection.Key column);
}
