package renroZo; public interface rsPprcComparable { int compareTo(Object o); }
