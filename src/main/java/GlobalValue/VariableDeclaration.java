/*
 * Plain holder of public String fields describing one item; each starts null.
 */
package GlobalValue;

public class VariableDeclaration {
	public String Name, Image, LinkUrl, HasChild, TotalCount,Checked;

	public String PAGEID;

}
