/*
 * None of the nested classes adds members. Each C class only extends its App*Component, and each
 * Builder only extends that component's builder interface, so changes to modules, scopes or entry
 * points belong in the App* types.
 */
package jp.co.solvodor;

/**
 * The component types DaggerMainApplication_HiltComponents_SingletonC implements. Each one is the
 * App*Component of the same level (its modules, scope, entry points and builder), under the name
 * the generated component uses.
 */
public final class MainApplication_HiltComponents {
  /**
   * Private because only the nested types are used; this holder itself is never instantiated.
   */
  private MainApplication_HiltComponents() {
  }

  /**
   * The only level here without a nested Builder.
   */
  public abstract static class SingletonC extends AppSingletonComponent {
  }

  public abstract static class ActivityRetainedC extends AppActivityRetainedComponent {
    /**
     * This builder extends ActivityRetainedComponentBuilderEntry, unlike the ...ComponentBuilder
     * names of the other levels, because that is the interface AppActivityRetainedComponent
     * declares.
     */
    public interface Builder extends AppActivityRetainedComponent.ActivityRetainedComponentBuilderEntry {
    }
  }

  public abstract static class ActivityC extends AppActivityComponent {
    public interface Builder extends AppActivityComponent.AppActivityComponentBuilder {
    }
  }

  public abstract static class FragmentC extends AppFragmentComponent {
    public interface Builder extends AppFragmentComponent.AppFragmentComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC extends AppViewWithFragmentComponent {
    public interface Builder extends AppViewWithFragmentComponent.AppViewWithFragmentComponentBuilder {
    }
  }

  public abstract static class ViewC extends AppViewComponent {
    public interface Builder extends AppViewComponent.AppViewComponentBuilder {
    }
  }

  public abstract static class ViewModelC extends AppViewModelComponent {
    public interface Builder extends AppViewModelComponent.AppViewModelComponentBuilder {
    }
  }

  public abstract static class ServiceC extends AppServiceComponent {
    public interface Builder extends AppServiceComponent.AppServiceComponentBuilder {
    }
  }
}
