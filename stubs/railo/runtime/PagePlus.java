// Stand-in for the engine that hosts the pages: the base of a compiled template.
package railo.runtime;

public abstract class PagePlus extends Page {
}
