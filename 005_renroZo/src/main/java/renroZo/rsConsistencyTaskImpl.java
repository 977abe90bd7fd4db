/*
 * Task object bound to one consistency group and one of its physical containers; its task
 * reference starts as null.
 */
package renroZo;

class rsConsistencyTaskImpl
    extends _rsConsistencyTaskImplBase implements rsConsistencyTask {

  private rsConsistencyGroupPhysicalContainer cgpc;
  private rsConsistencyGroupImpl cg;
  private rsTask taskObject;

  public rsConsistencyTaskImpl(rsConsistencyGroupImpl cg, rsConsistencyGroupPhysicalContainer cgpc) {

    this.cg = cg;
    this.cgpc = cgpc;
    taskObject = null;

  }

}
