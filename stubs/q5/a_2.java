// Stand-in (bare declaration) for Gson's TypeToken, reached only by app.discount.ResponseHandler's library code.
package q5;

import java.lang.reflect.Type;

public class a_2 {
    public Class a;
    public Type b;
}
