// Stand-in for Bmob (cloud backend, not served here): the base class of a Bmob table row.
package cn.bmob.v3;

public class BmobObject {
}
