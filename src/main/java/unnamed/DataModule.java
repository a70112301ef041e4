/*
 * Holds one activity instance and hands it to DataFactory unchanged.
 */
package unnamed;

public class DataModule {

    private final BaseActivity2 data;

    public DataModule(BaseActivity2 data) {
        this.data = data;
    }

    BaseActivity2 getData() {
        return data;
    }

}
